/*
 * Turns the lexer's token stream into a syntax tree by running a shift-reduce automaton driven by
 * tables read from the parser.dat resource. The constructor loads those tables once into static
 * arrays. parse then loops: it sets aside tokens that have no table column, asks find for the
 * action for the top state and next token, and then shifts the token, reduces through one of the
 * numbered newN builders, accepts, or hands off to recover. Stack entries live in a list whose
 * iterator cursor marks the top, so the builders pop by moving the cursor back and goTo reads the
 * state they expose. filter, recover and insertedTokens are protected points where a subclass can
 * change this flow.
 */
package html.parser;

import html.analysis.Analysis;
import html.analysis.AnalysisAdapter;
import html.lexer.Lexer;
import html.lexer.LexerException;
import html.node.AAreaBlock;
import html.node.ABaseBlock;
import html.node.ABbody;
import html.node.ABfset;
import html.node.ABhead;
import html.node.ABhtml;
import html.node.ABodyFsblock;
import html.node.ABreakBlock;
import html.node.ABscript;
import html.node.ACloseheaderBlock;
import html.node.ACloseliBlock;
import html.node.ACloseol;
import html.node.ACloseoptBlock;
import html.node.AClosepBlock;
import html.node.AClosetag;
import html.node.ACloseul;
import html.node.AComment;
import html.node.ACommentBlock;
import html.node.ADoc;
import html.node.ADoctypeBlock;
import html.node.AEbody;
import html.node.AEfset;
import html.node.AEhead;
import html.node.AEhtml;
import html.node.AFrameBlock;
import html.node.AFramesetBdy;
import html.node.AFsFsblock;
import html.node.AHd;
import html.node.AHrBlock;
import html.node.AImgBlock;
import html.node.AInputBlock;
import html.node.ALiBlock;
import html.node.AMixedBlock;
import html.node.ANormalBdy;
import html.node.ANormalBlock;
import html.node.ANormalFsblock;
import html.node.AOlBlock;
import html.node.AOpenheaderBlock;
import html.node.AOpenmetaBlock;
import html.node.AOpenol;
import html.node.AOpenoptBlock;
import html.node.AOpenpBlock;
import html.node.AOpentag;
import html.node.AOpenul;
import html.node.AScr;
import html.node.AScriptBlock;
import html.node.AUlBlock;
import html.node.EOF;
import html.node.Node;
import html.node.NodeCast;
import html.node.PBbody;
import html.node.PBdy;
import html.node.PBfset;
import html.node.PBhead;
import html.node.PBhtml;
import html.node.PBlock;
import html.node.PBscript;
import html.node.PCloseol;
import html.node.PClosetag;
import html.node.PCloseul;
import html.node.PComment;
import html.node.PDoc;
import html.node.PEbody;
import html.node.PEfset;
import html.node.PEhead;
import html.node.PEhtml;
import html.node.PFsblock;
import html.node.PHd;
import html.node.POpenol;
import html.node.POpentag;
import html.node.POpenul;
import html.node.PScr;
import html.node.Start;
import html.node.Switchable;
import html.node.TArea;
import html.node.TBase;
import html.node.TBody;
import html.node.TBr;
import html.node.TClose;
import html.node.TCom;
import html.node.TCs;
import html.node.TDt;
import html.node.TEscript;
import html.node.TFrame;
import html.node.TFrameset;
import html.node.TH;
import html.node.THead;
import html.node.THr;
import html.node.THtml;
import html.node.TImg;
import html.node.TInput;
import html.node.TLi;
import html.node.TMeta;
import html.node.TNumber;
import html.node.TOl;
import html.node.TOpen;
import html.node.TOption;
import html.node.TP;
import html.node.TScript;
import html.node.TSctext;
import html.node.TSlash;
import html.node.TTag;
import html.node.TTb;
import html.node.TTb2;
import html.node.TUl;
import html.node.TWord;
import html.node.Token;
import html.node.TypedLinkedList;
import html.node.X1PBlock;
import html.node.X1PFsblock;
import html.node.X2PBlock;
import html.node.X2PFsblock;
import html.node.XPBlock;
import html.node.XPFsblock;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public
class Parser
{
  /**
   * For each significant token, holds the list of ignored tokens that came just before it. parse
   * stores each batch keyed on the token that follows it, so a token with nothing ignored before
   * it gets no entry here.
   */
  public final Analysis ignoredTokens = new AnalysisAdapter();

  /**
   * Node and state of the entry being pushed. push sets both, calls filter, and only then reads
   * them back into the stack, so an override of filter can replace either value before it is
   * stored.
   */
  protected Node node;

  protected int state;

  /**
   * Source of tokens. parse peeks at it and advances it, and on accept takes the final EOF token
   * from it.
   */
  protected final Lexer lexer;

  /**
   * Backing store of the parse stack, holding State entries. The list never shrinks: a pop only
   * moves the cursor back, and the slot is overwritten by a later push, so entries past the cursor
   * are stale.
   */
  protected final LinkedList stackEls = new LinkedList();

  /**
   * Cursor over stackEls whose position is the top of the stack: previous() returns the top entry,
   * and everything after the cursor is dead. push, pop and state() all work through this single
   * iterator.
   */
  protected final ListIterator stack = stackEls.listIterator();

  /**
   * Target state of the latest shift, written right after that shift's push.
   */
  protected int last_shift;
  /**
   * Column and line of the lexer's next token, refreshed on every loop pass and quoted in the
   * message that recover builds.
   */
  protected int last_pos;
  protected int last_line;

  /**
   * Visitor reused for every column lookup; index() resets its index field before each use.
   */
  private final TokenIndex converter = new TokenIndex();
  /**
   * Output of find. Slot 0 holds SHIFT, REDUCE, ACCEPT or ERROR, and slot 1 holds the matching
   * target state, production number, or position in errors.
   */
  protected final int[] action = new int[2];

  /**
   * Codes found in the middle field of an action table entry and matched by the switch in parse.
   */
  private final static int SHIFT = 0;
  private final static int REDUCE = 1;
  private final static int ACCEPT = 2;
  private final static int ERROR = 3;

  /**
   * Queue of tokens that parse reads before the lexer. parse sets it back to null when it shifts
   * the last queued token, and it only tests the queue for null and size, so an empty or null
   * queue means the lexer is used.
   */
  protected LinkedList insertedTokens = null;

  /**
   * Prints each stack entry from the top down as its state, its node's class name and the node,
   * and skips entries with a null node, such as the bottom one that parse pushes. It then steps
   * the cursor forward the same number of times, so the stack is left where it was.
   */
  public void printStack()
  {
    int i = 0;
    while(stack.hasPrevious())
      {
        State s = (State) stack.previous();
        Node n = (Node) s.node;
        // The count includes skipped entries, because every previous() call has to be undone.
        i++;
        if(n != null)
          System.out.println(new StringBuffer().append(s.state).append(" ").append(n.getClass().getName()).append(n).toString());
      }
    // Restores the cursor to just past the top entry.
    while(i > 0)
      {
        i--;
        stack.next();
      }
  }

  /**
   * Returns a second iterator over the same list, placed so that its next() returns the current
   * top entry and its previous() walks toward the bottom. Moving it leaves the parse cursor alone.
   */
  protected ListIterator initScanStack()
  {
    return stackEls.listIterator(stack.previousIndex());
  }

  /**
   * Hook that push calls before storing an entry, whenever the push is flagged as a shift; that
   * covers every token shift and every reduction except the four list-link productions. It does
   * nothing here. An override may rewrite this.node and this.state, and may throw the parse
   * exceptions.
   */
  protected void filter()
    throws ParserException,LexerException,IOException
  {
  }

  /**
   * Keeps the lexer and, on the first construction only, loads the automaton tables into the
   * static fields that all instances share. The resource is read with DataInputStream, so every
   * int is four big-endian bytes.
   */
  public Parser(Lexer lexer)
  {
    this.lexer = lexer;

    // The null test makes every later construction reuse the tables that are already loaded.
    if(Parser.actionTable == null)
      {
        DataInputStream s = null;

          try
          {
            // A missing resource or a file that ends early makes one of the reads fail. The catch
            // below turns any such exception into a RuntimeException with a fixed message and does
            // not keep the cause.
            s = new DataInputStream(
              new BufferedInputStream(
              Parser.class.getResourceAsStream("parser.dat")));

            // Action table layout: a row count, then for each state an entry count followed by
            // that many triples of key, action code and argument. Row i serves state i. Its first
            // triple is the default, and find binary-searches the rest, so the triples after the
            // first must be sorted by ascending key.
            actionTable = new int[s.readInt()][][];

            for(int i = 0; i < actionTable.length; i++)
            {
              actionTable[i] = new int[s.readInt()][3];

              for(int j = 0; j < actionTable[i].length; j++)
              {
                for(int k = 0; k < 3; k++)
                {
                  actionTable[i][j][k] = s.readInt();
                }
              }
            }

            // Goto table layout: a row count, then for each row an entry count followed by pairs
            // of state and target. goTo takes the first pair's target as the default and
            // binary-searches the remaining pairs by state, so those pairs must be in ascending
            // state order.
            gotoTable = new int[s.readInt()][][];

            for(int i = 0; i < gotoTable.length; i++)
            {
              gotoTable[i] = new int[s.readInt()][2];

              for(int j = 0; j < gotoTable[i].length; j++)
              {
                for(int k = 0; k < 2; k++)
                {
                  gotoTable[i][j][k] = s.readInt();
                }
              }
            }

            // Each message is stored as a length followed by that many two-byte chars, which is
            // what readChar consumes.
            errorMessages = new String[s.readInt()];

            for(int i = 0; i < errorMessages.length; i++)
            {
              int length = s.readInt();
              StringBuffer buffer = new StringBuffer();

              for(int j = 0; j < length; j++)
              {
                buffer.append(s.readChar());
              }

              errorMessages[i] = buffer.toString();
            }

            // One int per ERROR action argument, giving the number of the message to report.
            errors = new int[s.readInt()];

            for(int i = 0; i < errors.length; i++)
            {
              errors[i] = s.readInt();
            }

            s.close();
          }
          catch(Exception e)
          {
             throw new RuntimeException("Unable to read parser.dat.");
          }
      }
  }

  /**
   * Returns the state to enter after a reduction by looking up the state now exposed on top of the
   * stack in goto row index; parse fixes the row for each production. Example: with row {{x, 7},
   * {3, 12}, {9, 15}} and top state 9, the search checks entry 1 (9 > 3), then entry 2, and
   * returns 15. With top state 4 it passes 3, finds 4 < 9, ends with low 2 > high 1, and returns
   * the default 7.
   */
  private int goTo(int index)
  {
    int state = state();
    // The search starts at 1 because entry 0 only carries the default target, and its first field
    // is never compared.
    int low = 1;
    int high = gotoTable[index].length - 1;
    int value = gotoTable[index][0][1];

    while(low <= high) 
      {
        int middle = (low + high) / 2; 

        if(state < gotoTable[index][middle][0]) 
          {
            high = middle - 1; 
          } 
        else if(state > gotoTable[index][middle][0]) 
          {
            low = middle + 1; 
          } 
        else 
          {
            value = gotoTable[index][middle][1];
            break; 
          } 
      }
    return value;
  }



  /**
   * Makes (state, node) the new top. If the cursor is at the end of the list, a new State is
   * appended; otherwise the stale slot just past the cursor, left there by an earlier pop, is
   * reused by overwriting its fields. In both cases the cursor ends just after the new top.
   */
  protected void push(int state, Node node, boolean shift)
    throws ParserException,LexerException,IOException
    {
      this.node = node;
      this.state = state;
      // filter runs before this.state and this.node are stored, so whatever it changes is what
      // lands on the stack.
      if(shift)
        filter();

      if(!stack.hasNext())
      {
        // ListIterator.add inserts before the cursor and leaves the cursor after the new element,
        // which keeps the top-of-stack rule intact.
        stack.add(new State(this.state, this.node));
        return;
      }

      // next() moves the cursor past the reused slot, so it becomes the top.
      State s = (State)stack.next();
      s.state = this.state;
      s.node = this.node;
    }
  /**
   * Reads the top entry's state without popping: previous() steps back over the top and next()
   * steps forward again. parse pushes state 0 before any lookup, so a top entry exists here.
   */
  private int state()
  {
    State s = (State)stack.previous();
    stack.next();
    return s.state;

  }
  /**
   * Pops the top entry by stepping the cursor back one place and returns its node; the State
   * object stays in the list for push to reuse. Callers cast the result to the type they expect at
   * that depth, and the cast throws ClassCastException if the node there has another type.
   */
  private Node pop()
  {
    return (Node)((State)stack.previous()).node;
  }

  /**
   * Gives the table column for a token or node. The converter visitor sets its index field for the
   * types it handles. Resetting the field to -1 first means an unhandled type reads as -1 instead
   * of the previous call's value, and parse treats -1 as a token to set aside.
   */
  private int index(Switchable switchable)
  {
    this.converter.index = -1;
    switchable.apply(this.converter);
    return this.converter.index;
  }


  /**
   * Fills action for the current top state and the token's column. It starts from the row's
   * default triple at entry 0 and replaces it if a binary search over entries 1 onward finds the
   * column as a key. Example: with row {{x, 3, 0}, {2, 0, 14}, {5, 1, 27}}, column 5 lands on
   * entry 2 and gives REDUCE by production 27. Column 4 passes 2, stops below 5, and keeps ERROR
   * with argument 0.
   */
  protected void find(Token token)
  {
    int index = index(token);

    action[0] = actionTable[state()][0][1];
    action[1] = actionTable[state()][0][2];
    int low = 1;
    int high = actionTable[state()].length - 1;

    while(low <= high)
      {
        int middle = (low + high) / 2;

        if(index < actionTable[state()][middle][0])
          {
            high = middle - 1;
          }
        else if(index > actionTable[state()][middle][0])
          {
            low = middle + 1;
          }
        else
          {
            action[0] = actionTable[state()][middle][1];
            action[1] = actionTable[state()][middle][2];
            break;
          }
      }

  }


  /**
   * Default error handling. It throws a ParserException carrying the stack iterator and a message
   * built from the bracketed line and column of the lexer's next token, the error number, the
   * token being looked at, and the matching text from errorMessages. If an override returns
   * instead, parse loops again with the stack and token sources as the override left them.
   */
  protected void recover(int error_nro, Token peek)
  throws ParserException,LexerException,IOException
  {
    throw new ParserException(stack, "[" + last_line + "," + last_pos + "] " +
    "Error type " + error_nro + " Next token: " + peek + " " + errorMessages[error_nro]);
  }

  /**
   * Runs the automaton until accept and returns a Start holding the document node and the EOF
   * token. Each pass sets aside ignored tokens, picks the next token, calls find and acts on
   * action[0]. Only ACCEPT returns; with the default recover, ERROR leaves through the exception
   * it throws.
   */
  public Start parse() throws ParserException, LexerException, IOException{
				// The bottom entry gives state() and find a starting state of 0. It has no node
				// and is pushed without calling filter.
				push(0, null, false);
				List ign = null;
				while(true)
				{
				  // Tokens with no table column are drained from the lexer into a list, and the
				  // list is created only when at least one such token appears.
				  while(index(lexer.peek()) == -1)
				    {
				      if(ign == null)
				        {
				          ign = new TypedLinkedList(NodeCast.instance);
				        }
					      ign.add(lexer.next());
				    }
				  // The batch is attached to the first token that does have a column, then dropped
				  // so that the next batch starts a new list.
				  if(ign != null)
				    {
				      ignoredTokens.setIn(lexer.peek(), ign);
				      ign = null;
				    }
				  // The position comes from the lexer even when the token actually used is taken
				  // from insertedTokens.
				  last_pos = lexer.peek().getPos();
				  last_line = lexer.peek().getLine();
				  boolean fromInserted = false;
				  Token peek;
				  // Inserted tokens take priority over the lexer. fromInserted records which source
				  // peek came from.
				  if(insertedTokens != null && insertedTokens.size() != 0)
				    {
				      peek = (Token) insertedTokens.getFirst();
				      fromInserted = true;
				    }
				  else
				    peek = lexer.peek();
				  find(peek);
				  switch(action[0])
				    {
				    // A shift consumes the token from the source it came from, then pushes the
				    // action's target state with the token itself as the node.
				    case SHIFT:
				      if(fromInserted)
				        {
				          insertedTokens.removeFirst();
				          if(insertedTokens.size() == 0)
				            insertedTokens = null;
				        }
				      else
				        lexer.next();
				      push(action[1], peek, true);
				      last_shift = action[1];
				      break;
				    // For a reduction, action[1] is the production number. Each case first calls
				    // its builder, which pops that production's symbols, and only then calls goTo,
				    // so the goto lookup sees the state left beneath them. Reversing the two steps
				    // would look up the wrong state. The goto row is fixed per production.
				    case REDUCE:
				      switch(action[1])
				        {
				        // Cases 0 to 17 all build a whole document and share goto row 0.
				        case 0: 
                  { 
				     Node n = new0(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 1: 
                  { 
				     Node n = new1(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        // Productions 2 and 3 build links of the block list. They use goto row 22
				        // and push with false, so filter is never called for list links.
				        case 2: 
                  { 
				     Node n = new2(); 
				     push(goTo(22), n, false); 
				 } 
				 break;

				        case 3: 
                  { 
				     Node n = new3(); 
				     push(goTo(22), n, false); 
				 } 
				 break;

				        case 4: 
                  { 
				     Node n = new4(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 5: 
                  { 
				     Node n = new5(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 6: 
                  { 
				     Node n = new6(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 7: 
                  { 
				     Node n = new7(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 8: 
                  { 
				     Node n = new8(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 9: 
                  { 
				     Node n = new9(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 10: 
                  { 
				     Node n = new10(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 11: 
                  { 
				     Node n = new11(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 12: 
                  { 
				     Node n = new12(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 13: 
                  { 
				     Node n = new13(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 14: 
                  { 
				     Node n = new14(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 15: 
                  { 
				     Node n = new15(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 16: 
                  { 
				     Node n = new16(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        case 17: 
                  { 
				     Node n = new17(); 
				     push(goTo(0), n, true); 
				 } 
				 break;

				        // The head production has goto row 1 to itself.
				        case 18: 
                  { 
				     Node n = new18(); 
				     push(goTo(1), n, true); 
				 } 
				 break;

				        // Cases 19 and 20, the two body forms, share goto row 2.
				        case 19: 
                  { 
				     Node n = new19(); 
				     push(goTo(2), n, true); 
				 } 
				 break;

				        case 20: 
                  { 
				     Node n = new20(); 
				     push(goTo(2), n, true); 
				 } 
				 break;

				        // Frameset item list links, like the block list links, go through row 23
				        // without filter.
				        case 21: 
                  { 
				     Node n = new21(); 
				     push(goTo(23), n, false); 
				 } 
				 break;

				        case 22: 
                  { 
				     Node n = new22(); 
				     push(goTo(23), n, false); 
				 } 
				 break;

				        // Cases 23 to 62 each build one kind of block and share goto row 3.
				        case 23: 
                  { 
				     Node n = new23(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 24: 
                  { 
				     Node n = new24(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 25: 
                  { 
				     Node n = new25(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 26: 
                  { 
				     Node n = new26(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 27: 
                  { 
				     Node n = new27(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 28: 
                  { 
				     Node n = new28(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 29: 
                  { 
				     Node n = new29(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 30: 
                  { 
				     Node n = new30(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 31: 
                  { 
				     Node n = new31(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 32: 
                  { 
				     Node n = new32(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 33: 
                  { 
				     Node n = new33(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 34: 
                  { 
				     Node n = new34(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 35: 
                  { 
				     Node n = new35(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 36: 
                  { 
				     Node n = new36(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 37: 
                  { 
				     Node n = new37(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 38: 
                  { 
				     Node n = new38(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 39: 
                  { 
				     Node n = new39(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 40: 
                  { 
				     Node n = new40(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 41: 
                  { 
				     Node n = new41(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 42: 
                  { 
				     Node n = new42(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 43: 
                  { 
				     Node n = new43(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 44: 
                  { 
				     Node n = new44(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 45: 
                  { 
				     Node n = new45(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 46: 
                  { 
				     Node n = new46(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 47: 
                  { 
				     Node n = new47(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 48: 
                  { 
				     Node n = new48(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 49: 
                  { 
				     Node n = new49(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 50: 
                  { 
				     Node n = new50(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 51: 
                  { 
				     Node n = new51(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 52: 
                  { 
				     Node n = new52(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 53: 
                  { 
				     Node n = new53(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 54: 
                  { 
				     Node n = new54(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 55: 
                  { 
				     Node n = new55(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 56: 
                  { 
				     Node n = new56(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 57: 
                  { 
				     Node n = new57(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 58: 
                  { 
				     Node n = new58(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 59: 
                  { 
				     Node n = new59(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 60: 
                  { 
				     Node n = new60(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 61: 
                  { 
				     Node n = new61(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        case 62: 
                  { 
				     Node n = new62(); 
				     push(goTo(3), n, true); 
				 } 
				 break;

				        // Cases 63 to 65, the three kinds of frameset item, share goto row 4.
				        case 63: 
                  { 
				     Node n = new63(); 
				     push(goTo(4), n, true); 
				 } 
				 break;

				        case 64: 
                  { 
				     Node n = new64(); 
				     push(goTo(4), n, true); 
				 } 
				 break;

				        case 65: 
                  { 
				     Node n = new65(); 
				     push(goTo(4), n, true); 
				 } 
				 break;

				        // Cases 66 to 69, the generic opening tag forms, share row 5; cases 70 to
				        // 73, the closing forms, share row 6.
				        case 66: 
                  { 
				     Node n = new66(); 
				     push(goTo(5), n, true); 
				 } 
				 break;

				        case 67: 
                  { 
				     Node n = new67(); 
				     push(goTo(5), n, true); 
				 } 
				 break;

				        case 68: 
                  { 
				     Node n = new68(); 
				     push(goTo(5), n, true); 
				 } 
				 break;

				        case 69: 
                  { 
				     Node n = new69(); 
				     push(goTo(5), n, true); 
				 } 
				 break;

				        case 70: 
                  { 
				     Node n = new70(); 
				     push(goTo(6), n, true); 
				 } 
				 break;

				        case 71: 
                  { 
				     Node n = new71(); 
				     push(goTo(6), n, true); 
				 } 
				 break;

				        case 72: 
                  { 
				     Node n = new72(); 
				     push(goTo(6), n, true); 
				 } 
				 break;

				        case 73: 
                  { 
				     Node n = new73(); 
				     push(goTo(6), n, true); 
				 } 
				 break;

				        // Cases 74 and 75 build the comment node on row 7; cases 76 and 77 build
				        // the script opening on row 8, and cases 78 and 79 the script element on
				        // row 9.
				        case 74: 
                  { 
				     Node n = new74(); 
				     push(goTo(7), n, true); 
				 } 
				 break;

				        case 75: 
                  { 
				     Node n = new75(); 
				     push(goTo(7), n, true); 
				 } 
				 break;

				        case 76: 
                  { 
				     Node n = new76(); 
				     push(goTo(8), n, true); 
				 } 
				 break;

				        case 77: 
                  { 
				     Node n = new77(); 
				     push(goTo(8), n, true); 
				 } 
				 break;

				        case 78: 
                  { 
				     Node n = new78(); 
				     push(goTo(9), n, true); 
				 } 
				 break;

				        case 79: 
                  { 
				     Node n = new79(); 
				     push(goTo(9), n, true); 
				 } 
				 break;

				        // From here on, productions come in pairs, first without and then with the
				        // optional TTb token, and each pair has its own goto row, 10 through 21.
				        case 80: 
                  { 
				     Node n = new80(); 
				     push(goTo(10), n, true); 
				 } 
				 break;

				        case 81: 
                  { 
				     Node n = new81(); 
				     push(goTo(10), n, true); 
				 } 
				 break;

				        case 82: 
                  { 
				     Node n = new82(); 
				     push(goTo(11), n, true); 
				 } 
				 break;

				        case 83: 
                  { 
				     Node n = new83(); 
				     push(goTo(11), n, true); 
				 } 
				 break;

				        case 84: 
                  { 
				     Node n = new84(); 
				     push(goTo(12), n, true); 
				 } 
				 break;

				        case 85: 
                  { 
				     Node n = new85(); 
				     push(goTo(12), n, true); 
				 } 
				 break;

				        case 86: 
                  { 
				     Node n = new86(); 
				     push(goTo(13), n, true); 
				 } 
				 break;

				        case 87: 
                  { 
				     Node n = new87(); 
				     push(goTo(13), n, true); 
				 } 
				 break;

				        case 88: 
                  { 
				     Node n = new88(); 
				     push(goTo(14), n, true); 
				 } 
				 break;

				        case 89: 
                  { 
				     Node n = new89(); 
				     push(goTo(14), n, true); 
				 } 
				 break;

				        case 90: 
                  { 
				     Node n = new90(); 
				     push(goTo(15), n, true); 
				 } 
				 break;

				        case 91: 
                  { 
				     Node n = new91(); 
				     push(goTo(15), n, true); 
				 } 
				 break;

				        case 92: 
                  { 
				     Node n = new92(); 
				     push(goTo(16), n, true); 
				 } 
				 break;

				        case 93: 
                  { 
				     Node n = new93(); 
				     push(goTo(16), n, true); 
				 } 
				 break;

				        case 94: 
                  { 
				     Node n = new94(); 
				     push(goTo(17), n, true); 
				 } 
				 break;

				        case 95: 
                  { 
				     Node n = new95(); 
				     push(goTo(17), n, true); 
				 } 
				 break;

				        case 96: 
                  { 
				     Node n = new96(); 
				     push(goTo(18), n, true); 
				 } 
				 break;

				        case 97: 
                  { 
				     Node n = new97(); 
				     push(goTo(18), n, true); 
				 } 
				 break;

				        case 98: 
                  { 
				     Node n = new98(); 
				     push(goTo(19), n, true); 
				 } 
				 break;

				        case 99: 
                  { 
				     Node n = new99(); 
				     push(goTo(19), n, true); 
				 } 
				 break;

				        case 100: 
                  { 
				     Node n = new100(); 
				     push(goTo(20), n, true); 
				 } 
				 break;

				        case 101: 
                  { 
				     Node n = new101(); 
				     push(goTo(20), n, true); 
				 } 
				 break;

				        case 102: 
                  { 
				     Node n = new102(); 
				     push(goTo(21), n, true); 
				 } 
				 break;

				        case 103: 
                  { 
				     Node n = new103(); 
				     push(goTo(21), n, true); 
				 } 
				 break;

				        }
				      // Leaves the action switch. A reduction consumes no token, so the next pass
				      // looks up the same token against the new top state.
				      break;
				    // On accept, the lexer's next token is taken as the EOF and the top node as
				    // the document. Either cast throws ClassCastException if the node there has
				    // another type.
				    case ACCEPT:
				      EOF node2 = (EOF) lexer.next();
				      PDoc node1 = (PDoc)((State) stack.previous()).node;
							    return new Start(node1, node2);

				    // recover receives the message number looked up through errors, not the raw
				    // action argument.
				    case ERROR:
				      recover(errors[action[1]], peek);
				      break;
				    }
			}

		}

  /**
   * Tables shared by every instance and filled by the first constructor call; the constructor
   * describes their layout.
   */
  private static int[][][] actionTable;
  private static int[][][] gotoTable;
  /**
   * Message texts, indexed by the numbers stored in errors.
   */
  protected static String[] errorMessages;
  /**
   * Maps an ERROR action's argument to a message number.
   */
  private static int[] errors;

				/**
				 * Builds a document from the opening html, the body and the closing html only.
				 * Builders pop in reverse order of the symbols, last symbol first, so the pops
				 * here take the closing html, the body and the opening html. The head, both block
				 * lists and the trailing comment are null, and the tHd local between the pops
				 * consumes nothing.
				 */
				Node new0()
					{
						
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					
						PHd tHd = null;
					PBhtml tBhtml = (PBhtml) pop();
					PComment comment = null;
				return new ADoc((XPBlock) null, tBhtml, tHd, (XPBlock) null, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * Same as new0 with a block list before the opening html. That list lies deepest
				 * on the stack, so it is popped last.
				 */
				Node new1()
					{
						
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					
						PHd tHd = null;
					PBhtml tBhtml = (PBhtml) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PComment comment = null;
				return new ADoc(xPBlock, tBhtml, tHd, null, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * Extends a block list by one block: it pops the new block, then the list built so
				 * far, and links the two. For blocks a, b and c reduced one at a time, this gives
				 * X2PBlock(a), then X1PBlock over that and b, then X1PBlock over that and c, so
				 * the last block sits in the outermost node.
				 */
				Node new2()
					{
						
					PBlock pBlock = (PBlock) pop();
					XPBlock xPBlock = (XPBlock) pop();
				return new X1PBlock(xPBlock, pBlock);
	
					}

			

				/**
				 * Starts a block list from its first block; new2 adds the blocks after it.
				 */
				Node new3()
					{
						
					PBlock pBlock = (PBlock) pop();
				return new X2PBlock(pBlock);
	
					}

			

				/**
				 * Document with a head between the opening html and the body, and no block lists
				 * or comment.
				 */
				Node new4()
					{
						
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					PHd tHd = (PHd) pop();
					PBhtml tBhtml = (PBhtml) pop();
					PComment comment = null;
				return new ADoc((XPBlock) null, tBhtml, tHd, (XPBlock) null, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * Same as new4 with a leading block list, popped last because it is deepest.
				 */
				Node new5()
					{
						
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					PHd tHd = (PHd) pop();
					PBhtml tBhtml = (PBhtml) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PComment comment = null;
				return new ADoc(xPBlock, tBhtml, tHd, null, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * Document with no head but with a block list between the opening html and the
				 * body. That list is passed as the fourth argument and the leading slot is null.
				 */
				Node new6()
					{
						
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PHd tHd = null;
					PBhtml tBhtml = (PBhtml) pop();
					PComment comment = null;
				return new ADoc(null, tBhtml, tHd, xPBlock, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * Same as new6 plus a leading list. Of the two lists, the one popped last is the
				 * leading one.
				 */
				Node new7()
					{
						
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PHd tHd = null;
					PBhtml tBhtml = (PBhtml) pop();
					XPBlock xPBlock2 = (XPBlock) pop();
					PComment comment = null;
				return new ADoc(xPBlock2, tBhtml, tHd, xPBlock, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * Head followed by a block list before the body, with no leading list.
				 */
				Node new8()
					{
						
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PHd tHd = (PHd) pop();
					PBhtml tBhtml = (PBhtml) pop();
					PComment comment = null;
				return new ADoc(null, tBhtml, tHd, xPBlock, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * All three optional parts present: leading list, head and middle list, so six
				 * entries are popped.
				 */
				Node new9()
					{
						
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PHd tHd = (PHd) pop();
					PBhtml tBhtml = (PBhtml) pop();
					XPBlock xPBlock2 = (XPBlock) pop();
					PComment comment = null;
				return new ADoc(xPBlock2, tBhtml, tHd, xPBlock, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * new10 to new17 repeat new0, new1, new4, new5, new6, new7, new8 and new9, in that
				 * order, with a comment after the closing html. Because the comment is the last
				 * symbol, it is the first one popped.
				 */
				Node new10()
					{
						
					PComment comment = (PComment) pop();
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					
						PHd tHd = null;
					PBhtml tBhtml = (PBhtml) pop();
				return new ADoc((XPBlock) null, tBhtml, tHd, (XPBlock) null, tBdy, tEhtml, comment);
	
					}

			

				Node new11()
					{
						
					PComment comment = (PComment) pop();
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					
						PHd tHd = null;
					PBhtml tBhtml = (PBhtml) pop();
					XPBlock xPBlock = (XPBlock) pop();
				return new ADoc(xPBlock, tBhtml, tHd, null, tBdy, tEhtml, comment);
	
					}

			

				Node new12()
					{
						
					PComment comment = (PComment) pop();
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					PHd tHd = (PHd) pop();
					PBhtml tBhtml = (PBhtml) pop();
				return new ADoc((XPBlock) null, tBhtml, tHd, (XPBlock) null, tBdy, tEhtml, comment);
	
					}

			

				Node new13()
					{
						
					PComment comment = (PComment) pop();
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					PHd tHd = (PHd) pop();
					PBhtml tBhtml = (PBhtml) pop();
					XPBlock xPBlock = (XPBlock) pop();
				return new ADoc(xPBlock, tBhtml, tHd, null, tBdy, tEhtml, comment);
	
					}

			

				Node new14()
					{
						
					PComment comment = (PComment) pop();
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					XPBlock xPBlock = (XPBlock) pop();
					
						PHd tHd = null;
					PBhtml tBhtml = (PBhtml) pop();
				return new ADoc(null, tBhtml, tHd, xPBlock, tBdy, tEhtml, comment);
	
					}

			

				Node new15()
					{
						
					PComment comment = (PComment) pop();
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					XPBlock xPBlock = (XPBlock) pop();
					
						PHd tHd = null;
					PBhtml tBhtml = (PBhtml) pop();
					XPBlock xPBlock2 = (XPBlock) pop();
				return new ADoc(xPBlock2, tBhtml, tHd, xPBlock, tBdy, tEhtml, comment);
	
					}

			

				Node new16()
					{
						
					PComment comment = (PComment) pop();
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PHd tHd = (PHd) pop();
					PBhtml tBhtml = (PBhtml) pop();
				return new ADoc(null, tBhtml, tHd, xPBlock, tBdy, tEhtml, comment);
	
					}

			

				Node new17()
					{
						
					PComment comment = (PComment) pop();
					PEhtml tEhtml = (PEhtml) pop();
					PBdy tBdy = (PBdy) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PHd tHd = (PHd) pop();
					PBhtml tBhtml = (PBhtml) pop();
					XPBlock xPBlock2 = (XPBlock) pop();
				return new ADoc(xPBlock2, tBhtml, tHd, xPBlock, tBdy, tEhtml, comment);
	
					}

			

				/**
				 * Head: opening head, block list and closing head. This production always pops a
				 * list, so an empty head cannot come from it.
				 */
				Node new18()
					{
						
					PEhead ehead = (PEhead) pop();
					XPBlock xpBlock = (XPBlock) pop();
					PBhead bhead = (PBhead) pop();
				return new AHd(bhead, xpBlock, ehead);
	
					}

			

				/**
				 * Normal body: opening body, block list and closing body.
				 */
				Node new19()
					{
						
					PEbody tEbody = (PEbody) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PBbody tBbody = (PBbody) pop();
				return new ANormalBdy(tBbody, xPBlock, tEbody);
	
					}

			

				/**
				 * Frameset body: opening frameset, list of frameset items and closing frameset.
				 */
				Node new20()
					{
						
					PEfset eFrameset = (PEfset) pop();
					XPFsblock xPFsblock = (XPFsblock) pop();
					PBfset bFrameset = (PBfset) pop();
				return new AFramesetBdy(bFrameset, xPFsblock, eFrameset);
	
					}

			

				/**
				 * Frameset item list link, built in the same way as the block list in new2.
				 */
				Node new21()
					{
						
					PFsblock pFsblock = (PFsblock) pop();
					XPFsblock xPFsblock = (XPFsblock) pop();
				return new X1PFsblock(xPFsblock, pFsblock);
	
					}

			

				/**
				 * First item of a frameset item list.
				 */
				Node new22()
					{
						
					PFsblock pFsblock = (PFsblock) pop();
				return new X2PFsblock(pFsblock);
	
					}

			

				/**
				 * Element with an opening and a closing tag and nothing between them; new24 is the
				 * same with a block list in the middle.
				 */
				Node new23()
					{
						
					PClosetag pClosetag = (PClosetag) pop();
					
						XPBlock xPBlock = null;
					POpentag pOpentag = (POpentag) pop();
				return new ANormalBlock(pOpentag, xPBlock, pClosetag);
	
					}

			

				Node new24()
					{
						
					PClosetag pClosetag = (PClosetag) pop();
					XPBlock xPBlock = (XPBlock) pop();
					POpentag pOpentag = (POpentag) pop();
				return new ANormalBlock(pOpentag, xPBlock, pClosetag);
	
					}

			

				/**
				 * ul element with no content; new26 holds a block list between the tags.
				 */
				Node new25()
					{
						
					PCloseul pCloseul = (PCloseul) pop();
					
						XPBlock xPBlock = null;
					POpenul pOpenul = (POpenul) pop();
				return new AUlBlock(pOpenul, xPBlock, pCloseul);
	
					}

			

				Node new26()
					{
						
					PCloseul pCloseul = (PCloseul) pop();
					XPBlock xPBlock = (XPBlock) pop();
					POpenul pOpenul = (POpenul) pop();
				return new AUlBlock(pOpenul, xPBlock, pCloseul);
	
					}

			

				/**
				 * A single word token forms a block of its own.
				 */
				Node new27()
					{
						
					TWord tWord = (TWord) pop();
				return new AMixedBlock(tWord);
	
					}

			

				/**
				 * img tag without TTb. This pair sets the shape shared by the hr, frame, area,
				 * base, doctype, meta, li, option, input and br blocks below: open token, keyword
				 * token, optional TTb, close token. The second builder of each pair pops TTb just
				 * after the close token.
				 */
				Node new28()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TImg tImg = (TImg) pop();
					TOpen tOpen = (TOpen) pop();
				return new AImgBlock(tOpen, tImg, tTb, tClose);
	
					}

			

				Node new29()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TImg tImg = (TImg) pop();
					TOpen tOpen = (TOpen) pop();
				return new AImgBlock(tOpen, tImg, tTb, tClose);
	
					}

			

				/**
				 * Comment block made of the open token and the comment token, with TCs absent.
				 * This production has no close token, so only two entries are popped.
				 */
				Node new30()
					{
						
					
						TCs tCs = null;
					TCom tCom = (TCom) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACommentBlock(tOpen, tCom, tCs);
	
					}

			

				/**
				 * Same as new30 with the TCs token, which is popped first.
				 */
				Node new31()
					{
						
					TCs tCs = (TCs) pop();
					TCom tCom = (TCom) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACommentBlock(tOpen, tCom, tCs);
	
					}

			

				Node new32()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					THr tHr = (THr) pop();
					TOpen tOpen = (TOpen) pop();
				return new AHrBlock(tOpen, tHr, tTb, tClose);
	
					}

			

				Node new33()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					THr tHr = (THr) pop();
					TOpen tOpen = (TOpen) pop();
				return new AHrBlock(tOpen, tHr, tTb, tClose);
	
					}

			

				Node new34()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TFrame tFrame = (TFrame) pop();
					TOpen tOpen = (TOpen) pop();
				return new AFrameBlock(tOpen, tFrame, tTb, tClose);
	
					}

			

				Node new35()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TFrame tFrame = (TFrame) pop();
					TOpen tOpen = (TOpen) pop();
				return new AFrameBlock(tOpen, tFrame, tTb, tClose);
	
					}

			

				Node new36()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TArea tArea = (TArea) pop();
					TOpen tOpen = (TOpen) pop();
				return new AAreaBlock(tOpen, tArea, tTb, tClose);
	
					}

			

				Node new37()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TArea tArea = (TArea) pop();
					TOpen tOpen = (TOpen) pop();
				return new AAreaBlock(tOpen, tArea, tTb, tClose);
	
					}

			

				/**
				 * Opening heading tag: after the open token come the keyword token and a number
				 * token. TTb is optional, and new39 pops it before the number.
				 */
				Node new38()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TNumber tNumber = (TNumber) pop();
					TH tH = (TH) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenheaderBlock(tOpen, tH, tNumber, tTb, tClose);
	
					}

			

				Node new39()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TNumber tNumber = (TNumber) pop();
					TH tH = (TH) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenheaderBlock(tOpen, tH, tNumber, tTb, tClose);
	
					}

			

				/**
				 * Closing heading tag: open, slash, keyword, number and close, with no TTb form.
				 */
				Node new40()
					{
						
					TClose tClose = (TClose) pop();
					TNumber tNumber = (TNumber) pop();
					TH tH = (TH) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACloseheaderBlock(tOpen, tSlash, tH, tNumber, tClose);
	
					}

			

				Node new41()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TP tP = (TP) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenpBlock(tOpen, tP, tTb, tClose);
	
					}

			

				Node new42()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TP tP = (TP) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenpBlock(tOpen, tP, tTb, tClose);
	
					}

			

				Node new43()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TBase tBase = (TBase) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABaseBlock(tOpen, tBase, tTb, tClose);
	
					}

			

				Node new44()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TBase tBase = (TBase) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABaseBlock(tOpen, tBase, tTb, tClose);
	
					}

			

				Node new45()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TDt tDt = (TDt) pop();
					TOpen tOpen = (TOpen) pop();
				return new ADoctypeBlock(tOpen, tDt, tTb, tClose);
	
					}

			

				Node new46()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TDt tDt = (TDt) pop();
					TOpen tOpen = (TOpen) pop();
				return new ADoctypeBlock(tOpen, tDt, tTb, tClose);
	
					}

			

				Node new47()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TMeta tMeta = (TMeta) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenmetaBlock(tOpen, tMeta, tTb, tClose);
	
					}

			

				Node new48()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TMeta tMeta = (TMeta) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenmetaBlock(tOpen, tMeta, tTb, tClose);
	
					}

			

				/**
				 * Closing p tag: open, slash, keyword and close. Like the closing li and option
				 * tags, it has no TTb form.
				 */
				Node new49()
					{
						
					TClose tClose = (TClose) pop();
					TP tP = (TP) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AClosepBlock(tOpen, tSlash, tP, tClose);
	
					}

			

				Node new50()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TLi tLi = (TLi) pop();
					TOpen tOpen = (TOpen) pop();
				return new ALiBlock(tOpen, tLi, tTb, tClose);
	
					}

			

				Node new51()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TLi tLi = (TLi) pop();
					TOpen tOpen = (TOpen) pop();
				return new ALiBlock(tOpen, tLi, tTb, tClose);
	
					}

			

				Node new52()
					{
						
					TClose tClose = (TClose) pop();
					TLi tLi = (TLi) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACloseliBlock(tOpen, tSlash, tLi, tClose);
	
					}

			

				Node new53()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TOption tOption = (TOption) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenoptBlock(tOpen, tOption, tTb, tClose);
	
					}

			

				Node new54()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TOption tOption = (TOption) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenoptBlock(tOpen, tOption, tTb, tClose);
	
					}

			

				Node new55()
					{
						
					TClose tClose = (TClose) pop();
					TOption tOption = (TOption) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACloseoptBlock(tOpen, tSlash, tOption, tClose);
	
					}

			

				Node new56()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TInput tInput = (TInput) pop();
					TOpen tOpen = (TOpen) pop();
				return new AInputBlock(tOpen, tInput, tTb, tClose);
	
					}

			

				Node new57()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TInput tInput = (TInput) pop();
					TOpen tOpen = (TOpen) pop();
				return new AInputBlock(tOpen, tInput, tTb, tClose);
	
					}

			

				/**
				 * Wraps a whole script element as a block.
				 */
				Node new58()
					{
						
					PScr scr = (PScr) pop();
				return new AScriptBlock(scr);
	
					}

			

				Node new59()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TBr tBr = (TBr) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABreakBlock(tOpen, tBr, tTb, tClose);
	
					}

			

				Node new60()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TBr tBr = (TBr) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABreakBlock(tOpen, tBr, tTb, tClose);
	
					}

			

				/**
				 * ol element with no content; new62 holds a block list between the tags.
				 */
				Node new61()
					{
						
					PCloseol pCloseol = (PCloseol) pop();
					
						XPBlock xPBlock = null;
					POpenol pOpenol = (POpenol) pop();
				return new AOlBlock(pOpenol, xPBlock, pCloseol);
	
					}

			

				Node new62()
					{
						
					PCloseol pCloseol = (PCloseol) pop();
					XPBlock xPBlock = (XPBlock) pop();
					POpenol pOpenol = (POpenol) pop();
				return new AOlBlock(pOpenol, xPBlock, pCloseol);
	
					}

			

				/**
				 * A frameset nested inside a frameset item list. It has the same shape as new20
				 * but is reduced through row 4, as an item.
				 */
				Node new63()
					{
						
					PEfset eFrameset = (PEfset) pop();
					XPFsblock xPFsblock = (XPFsblock) pop();
					PBfset bFrameset = (PBfset) pop();
				return new AFsFsblock(bFrameset, xPFsblock, eFrameset);
	
					}

			

				/**
				 * Any block can stand as a frameset item.
				 */
				Node new64()
					{
						
					PBlock pBlock = (PBlock) pop();
				return new ANormalFsblock(pBlock);
	
					}

			

				/**
				 * A body inside a frameset item list, with the same shape as new19.
				 */
				Node new65()
					{
						
					PEbody tEbody = (PEbody) pop();
					XPBlock xPBlock = (XPBlock) pop();
					PBbody tBbody = (PBbody) pop();
				return new ABodyFsblock(tBbody, xPBlock, tEbody);
	
					}

			

				/**
				 * Generic opening tag: open, tag token, optional number, optional TTb, close.
				 * new66 to new69 cover the four combinations. When both optional tokens are
				 * present the number comes before TTb, so new69 pops TTb first.
				 */
				Node new66()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					
						TNumber tNumber = null;
					TTag tTag = (TTag) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpentag(tOpen, tTag, tNumber, tTb, tClose);
	
					}

			

				Node new67()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TNumber tNumber = (TNumber) pop();
					TTag tTag = (TTag) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpentag(tOpen, tTag, tNumber, tTb, tClose);
	
					}

			

				Node new68()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					
						TNumber tNumber = null;
					TTag tTag = (TTag) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpentag(tOpen, tTag, tNumber, tTb, tClose);
	
					}

			

				Node new69()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TNumber tNumber = (TNumber) pop();
					TTag tTag = (TTag) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpentag(tOpen, tTag, tNumber, tTb, tClose);
	
					}

			

				/**
				 * Generic closing tag, with the slash after the open token and the same four
				 * optional combinations across new70 to new73.
				 */
				Node new70()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					
						TNumber tNumber = null;
					TTag tTag = (TTag) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AClosetag(tOpen, tSlash, tTag, tNumber, tTb, tClose);
	
					}

			

				Node new71()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TNumber tNumber = (TNumber) pop();
					TTag tTag = (TTag) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AClosetag(tOpen, tSlash, tTag, tNumber, tTb, tClose);
	
					}

			

				Node new72()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					
						TNumber tNumber = null;
					TTag tTag = (TTag) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AClosetag(tOpen, tSlash, tTag, tNumber, tTb, tClose);
	
					}

			

				Node new73()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TNumber tNumber = (TNumber) pop();
					TTag tTag = (TTag) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AClosetag(tOpen, tSlash, tTag, tNumber, tTb, tClose);
	
					}

			

				/**
				 * Same tokens as new30, but builds an AComment instead of a block; new75 is the
				 * form with TCs.
				 */
				Node new74()
					{
						
					
						TCs tCs = null;
					TCom tCom = (TCom) pop();
					TOpen tOpen = (TOpen) pop();
				return new AComment(tOpen, tCom, tCs);
	
					}

			

				Node new75()
					{
						
					TCs tCs = (TCs) pop();
					TCom tCom = (TCom) pop();
					TOpen tOpen = (TOpen) pop();
				return new AComment(tOpen, tCom, tCs);
	
					}

			

				/**
				 * Script opening tag. Its optional middle token is TTb2, not TTb; new77 pops it.
				 */
				Node new76()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb2 tTb2 = null;
					TScript tScript = (TScript) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABscript(tOpen, tScript, tTb2, tClose);
	
					}

			

				Node new77()
					{
						
					TClose tClose = (TClose) pop();
					TTb2 tTb2 = (TTb2) pop();
					TScript tScript = (TScript) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABscript(tOpen, tScript, tTb2, tClose);
	
					}

			

				/**
				 * Script element: script opening node, optional TSctext, end-script token. Here
				 * TSctext is absent; new79 pops it between the other two.
				 */
				Node new78()
					{
						
					TEscript eScript = (TEscript) pop();
					
						TSctext tSctext = null;
					PBscript bScript = (PBscript) pop();
				return new AScr(bScript, tSctext, eScript);
	
					}

			

				Node new79()
					{
						
					TEscript eScript = (TEscript) pop();
					TSctext tSctext = (TSctext) pop();
					PBscript bScript = (PBscript) pop();
				return new AScr(bScript, tSctext, eScript);
	
					}

			

				/**
				 * Opening ul tag, with TTb absent; new81 has it.
				 */
				Node new80()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TUl tUl = (TUl) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenul(tOpen, tUl, tTb, tClose);
	
					}

			

				Node new81()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TUl tUl = (TUl) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenul(tOpen, tUl, tTb, tClose);
	
					}

			

				/**
				 * Closing ul tag. Unlike the closing p tag it accepts TTb after the keyword, as
				 * new83 shows.
				 */
				Node new82()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TUl tUl = (TUl) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACloseul(tOpen, tSlash, tUl, tTb, tClose);
	
					}

			

				Node new83()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TUl tUl = (TUl) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACloseul(tOpen, tSlash, tUl, tTb, tClose);
	
					}

			

				/**
				 * Opening ol tag; new85 is the TTb form.
				 */
				Node new84()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TOl tOl = (TOl) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenol(tOpen, tOl, tTb, tClose);
	
					}

			

				Node new85()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TOl tOl = (TOl) pop();
					TOpen tOpen = (TOpen) pop();
				return new AOpenol(tOpen, tOl, tTb, tClose);
	
					}

			

				/**
				 * Closing ol tag; new87 is the TTb form.
				 */
				Node new86()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TOl tOl = (TOl) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACloseol(tOpen, tSlash, tOl, tTb, tClose);
	
					}

			

				Node new87()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TOl tOl = (TOl) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new ACloseol(tOpen, tSlash, tOl, tTb, tClose);
	
					}

			

				/**
				 * Opening html tag; new89 is the TTb form.
				 */
				Node new88()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					THtml tHtml = (THtml) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABhtml(tOpen, tHtml, tTb, tClose);
	
					}

			

				Node new89()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					THtml tHtml = (THtml) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABhtml(tOpen, tHtml, tTb, tClose);
	
					}

			

				/**
				 * Closing html tag; new91 is the TTb form.
				 */
				Node new90()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					THtml tHtml = (THtml) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AEhtml(tOpen, tSlash, tHtml, tTb, tClose);
	
					}

			

				Node new91()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					THtml tHtml = (THtml) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AEhtml(tOpen, tSlash, tHtml, tTb, tClose);
	
					}

			

				/**
				 * Opening head tag; new93 is the TTb form.
				 */
				Node new92()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					THead tHead = (THead) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABhead(tOpen, tHead, tTb, tClose);
	
					}

			

				Node new93()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					THead tHead = (THead) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABhead(tOpen, tHead, tTb, tClose);
	
					}

			

				/**
				 * Closing head tag; new95 is the TTb form.
				 */
				Node new94()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					THead tHead = (THead) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AEhead(tOpen, tSlash, tHead, tTb, tClose);
	
					}

			

				Node new95()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					THead tHead = (THead) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AEhead(tOpen, tSlash, tHead, tTb, tClose);
	
					}

			

				/**
				 * Opening body tag; new97 is the TTb form.
				 */
				Node new96()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TBody tBody = (TBody) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABbody(tOpen, tBody, tTb, tClose);
	
					}

			

				Node new97()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TBody tBody = (TBody) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABbody(tOpen, tBody, tTb, tClose);
	
					}

			

				/**
				 * Closing body tag; new99 is the TTb form.
				 */
				Node new98()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TBody tBody = (TBody) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AEbody(tOpen, tSlash, tBody, tTb, tClose);
	
					}

			

				Node new99()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TBody tBody = (TBody) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AEbody(tOpen, tSlash, tBody, tTb, tClose);
	
					}

			

				/**
				 * Opening frameset tag; new101 is the TTb form.
				 */
				Node new100()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TFrameset tFrameset = (TFrameset) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABfset(tOpen, tFrameset, tTb, tClose);
	
					}

			

				Node new101()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TFrameset tFrameset = (TFrameset) pop();
					TOpen tOpen = (TOpen) pop();
				return new ABfset(tOpen, tFrameset, tTb, tClose);
	
					}

			

				/**
				 * Closing frameset tag; new103 below is the TTb form.
				 */
				Node new102()
					{
						
					TClose tClose = (TClose) pop();
					
						TTb tTb = null;
					TFrameset tFrameset = (TFrameset) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AEfset(tOpen, tSlash, tFrameset, tTb, tClose);
	
					}

			

				/**
				 * Closing frameset tag with TTb, which is popped right after the close token, like
				 * every second builder of a pair.
				 */
				Node new103()
					{
						
					TClose tClose = (TClose) pop();
					TTb tTb = (TTb) pop();
					TFrameset tFrameset = (TFrameset) pop();
					TSlash tSlash = (TSlash) pop();
					TOpen tOpen = (TOpen) pop();
				return new AEfset(tOpen, tSlash, tFrameset, tTb, tClose);
	
					}

			
}
