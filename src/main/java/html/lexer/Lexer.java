/*
 * Splits characters from a PushbackReader into tokens using table-driven automata, one automaton
 * per lexer state. The first constructor reads the transition and accept tables once from the
 * lexer.dat resource next to the class. peek and next get tokens through getToken, which reads
 * characters until no transition applies and emits the longest accepted prefix as a token. It then
 * pushes the unused characters back to the reader and may switch the lexer state, which selects
 * the tables for the next token. Line and column counters advance per character and are rewound to
 * the end of the accepted text, so each token carries its 1-based start position. Subclasses can
 * override filter to inspect or replace the pending token, and can call unread to put a token's
 * text back into the input.
 */
package html.lexer;

import html.node.EOF;
import html.node.TAmp;
import html.node.TArea;
import html.node.TBad;
import html.node.TBang;
import html.node.TBase;
import html.node.TBlank;
import html.node.TBody;
import html.node.TBr;
import html.node.TClose;
import html.node.TCom;
import html.node.TCs;
import html.node.TDash;
import html.node.TDt;
import html.node.TEcom;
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
import html.node.TSemi;
import html.node.TSlash;
import html.node.TSpec;
import html.node.TTag;
import html.node.TTb;
import html.node.TTb2;
import html.node.TUl;
import html.node.TWord;
import html.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;

/**
 * Each instance keeps its own reader, position counters and lexer state, while the decoded tables
 * are static and shared by all instances.
 */
public class Lexer
{
    /**
     * Lookahead slot holding a token that was lexed but not yet consumed by next; null means a new
     * token must be lexed. It is protected so that filter can replace it, or set it to null to
     * drop it, in which case peek and next lex another token.
     */
    protected Token token;

    /**
     * Current lexer state, starting in NORMAL. Its id selects the row of gotoTable and accept that
     * getToken uses, and the inner switch after each accepted token may replace it.
     */
    protected State state = State.NORMAL;

    /**
     * Source of characters. It must have room to unread every character read past the end of an
     * accepted token; otherwise PushbackReader.unread throws IOException once its pushback buffer
     * is full.
     */
    private PushbackReader in;
    /**
     * Zero-based line counter. It is incremented on CR, and on LF only when LF does not directly
     * follow CR.
     */
    private int line;
    /**
     * Zero-based column, counting the non-line-break characters read since the last counted line
     * break, which resets it to 0.
     */
    private int pos;
    /**
     * True right after a CR, so that the LF of a CR LF pair does not count as a second line break.
     */
    private boolean cr;
    /**
     * Latched once the reader returns -1 or forceEOF is called, after which getChar returns -1
     * without reading. pushBack and unread clear it because they return characters to the reader.
     */
    private boolean eof;

    /**
     * Every character read for the current token, including lookahead past the last accepted
     * length. It is cleared at the start of getToken, and the part beyond the accepted prefix goes
     * back to the reader through pushBack.
     */
    private final StringBuffer text = new StringBuffer();

    /**
     * Hook that peek and next run after each token is lexed; this version leaves token unchanged.
     * An override can read or replace token, and if it sets token to null the caller's loop lexes
     * another token.
     */
    protected void filter() throws LexerException, IOException
    {
        // Do nothing
    }

    /**
     * Stores the reader and, if gotoTable is still null, decodes the static tables from lexer.dat
     * as big-endian ints through DataInputStream. Later instances reuse the same arrays without
     * reading the resource again.
     */
    public Lexer(PushbackReader in)
    {
        this.in = in;

        if(gotoTable == null)
        {
            try
            {
                // lexerClass caches the Class returned by classForName. getResourceAsStream
                // resolves the relative name lexer.dat inside the html.lexer package, next to this
                // class.
                DataInputStream s = new DataInputStream(
                    new BufferedInputStream(
                    ((lexerClass==null) 
                      ? (lexerClass=classForName("html.lexer.Lexer"))
                      : lexerClass).getResourceAsStream("lexer.dat")));

                // read goto table
                gotoTable = new int[s.readInt()][][][];
                // The first int is the number of lexer states. For each lexer state i, one int
                // gives its count of DFA states, and for each DFA state j, one int gives how many
                // transition triples follow.
                for(int i = 0; i < gotoTable.length; i++)
                {
                    // n1 is the number of DFA states in the automaton of lexer state i.
                    int n1=s.readInt();
                    gotoTable[i] = new int[n1][][];
                    for(int j = 0; j < gotoTable[i].length; j++)
                    {
                        // n2 is the number of character ranges leaving DFA state j; each range is
                        // stored as a triple.
                        int n2=s.readInt();
                        gotoTable[i][j] = new int[n2][3];
                        for(int k = 0; k < gotoTable[i][j].length; k++)
                        {
                            //read three ints into the slots
                            for(int l = 0; l < 3; l++)
                            {
                                // Each triple is low char, high char and target state, matching
                                // getToken's use of map[0], map[1] and map[2]. The binary search
                                // there only finds ranges reliably when a state's ranges are in
                                // ascending order and do not overlap.
                                gotoTable[i][j][k][l] = s.readInt();
                            }
                        }
                    }
                }

                // read accept table
                accept = new int[s.readInt()][];
                // Accept table: one int array per lexer state, indexed by DFA state. An entry of
                // -1 means that DFA state does not accept; any other value is the token index that
                // getToken's switch dispatches on.
                for(int i = 0; i < accept.length; i++)
                {
                    int n=s.readInt();
                    accept[i] = new int[n];
                    for(int j = 0; j < accept[i].length; j++)
                    {
                        accept[i][j] = s.readInt();
                    }
                }

                // Closing the DataInputStream also closes the buffered stream and the resource
                // stream it wraps.
                s.close();
            }
            catch(Exception e)
            {
                // Any exception while opening or reading, including a missing or truncated
                // resource, is rethrown as an unchecked RuntimeException without the original
                // cause. For this reason the constructor declares no checked exception.
                throw new RuntimeException("Unable to read lexer.dat.");
            }
        }
    }

    /**
     * Returns the pending token without consuming it, so repeated calls return the same object
     * until next is called. It lexes and filters until a non-null token is held.
     */
    public Token peek() throws LexerException, IOException
    {
        while(token == null)
        {
            token = getToken();
            filter();
        }

        return token;
    }

    /**
     * Uses the same fill loop as peek, then hands the token over and clears the slot so that the
     * following call lexes a new token. After the input is exhausted, each call returns a new EOF
     * token from getToken.
     */
    public Token next() throws LexerException, IOException
    {
        while(token == null)
        {
            token = getToken();
            filter();
        }

        Token result = token;
        token = null;
        return result;
    }

    /**
     * Runs the current lexer state's automaton over the input, remembering the last accepting DFA
     * state, until a character has no transition or the input ends. Example: suppose "ab" is
     * accepted and the next character has no transition. Then last_accept_length is 2, the token
     * text is "ab", that character is pushed back, and pos and line return to their values after
     * "b".
     */
    protected Token getToken() throws IOException, LexerException
    {
        // DFA state 0 is the start state of every lexer state's automaton.
        int dfa_state = 0;

        // The start position is taken before any character is read, so it is the 0-based position
        // of the token's first character. The +1 applied when creating tokens and error messages
        // makes it 1-based.
        int start_pos = this.pos;
        int start_line = this.line;

        // last_accept stays -1 until some prefix is accepted. The other variables record the
        // length, position and line at that moment so the lexer can rewind to it.
        int last_accept = -1;
        int last_accept_state = -1;
        int last_accept_length = -1;
        int last_accept_pos = -1;
        int last_accept_line = -1;

        // The tables are chosen once per token, so a state change made by the switch below only
        // takes effect from the next token.
        int[][][] goto_table = gotoTable[this.state.id()];
        int[] accept_list = accept[this.state.id()];

        text.setLength(0);

        while(true)
        {
            // getChar returns -1 at end of input, and after forceEOF without reading.
            int current_char = getChar();

            if(current_char != -1)
            {
                switch((char) current_char)
                {
                    case 13:
                        this.line++;
                        this.pos = 0;
                        this.cr = true;
                        break;
                    // A lone LF starts a new line; an LF after CR only clears the flag.
                    case 10:
                        if(this.cr)
                        {
                            this.cr = false;
                        }
                        else
                        {
                            this.line++;
                            this.pos = 0;
                        }
                        break;
                    // Any other character, including a tab, advances the column by exactly one.
                    default:
                        this.pos++;
                        this.cr = false;
                        break;
                }

                // Line-break characters are stored in the token text as well, so a token can span
                // lines.
                text.append((char) current_char);

                // a state below -1 redirects the lookup to state (-2 - state)
                do
                {
                    // Example: a stored target of -5 continues the lookup in state 3 with the same
                    // character. A target of -1 is never redirected because it ends the loop.
                    int old_state = (dfa_state < -1) ? (-2 - dfa_state) : dfa_state;

                    // Reset to -1 first, so that a character outside every range of old_state ends
                    // as "no transition".
                    dfa_state = -1;

                    // Rows for old_state, each holding {low, high, target} as read from lexer.dat.
                    int[][] alphabet_table = goto_table[old_state];
                    int min_value = 0;
                    int max_value = alphabet_table.length - 1;

                    // binary search for the character range containing current_char
                    while(min_value <= max_value)
                    {
                        int probe = (min_value + max_value) / 2;
                        int[] map = alphabet_table[probe];

                        if(current_char < map[0])
                        {
                            max_value = probe - 1;
                        }
                        else if(current_char > map[1])
                        {
                            min_value = probe + 1;
                        }
                        else
                        {
                            // Found a range with low <= current_char <= high. Its target may
                            // itself be below -1, which triggers another round of the enclosing do
                            // loop.
                            dfa_state = map[2];
                            break;
                        }
                    }
                }
                while(dfa_state < -1);
            }
            else
            {
                // End of input acts like a character with no transition, which forces any pending
                // match to be emitted.
                dfa_state = -1;
            }

            // The automaton is still alive: record this state if it accepts, then keep reading to
            // look for a longer match.
            if(dfa_state >= 0)
            {
                // accept_list maps a DFA state to a token index, or to -1 for a non-accepting
                // state.
                if(accept_list[dfa_state] != -1)
                {
                    last_accept = dfa_state;
                    last_accept_state = accept_list[dfa_state];
                    last_accept_length = text.length();
                    last_accept_pos = this.pos;
                    last_accept_line = this.line;
                }
            }
            else
            {
                // There is no transition and nothing was accepted. If text holds characters, it is
                // a lexing error reported at the 1-based start position with the characters read
                // so far. If text is empty, the input is exhausted and an EOF token at that
                // position is returned.
                if(last_accept == -1)
                {
                    if(text.length() > 0)
                        throw new LexerException("[" + (start_line + 1) + "," + (start_pos + 1) + "]" + " Unknown token: " + text);
                    else
                        return new EOF(start_line + 1, start_pos + 1);
                }

                // Dispatches on the token index of the longest match. Each case builds its token,
                // pushes back the characters read beyond the accepted prefix, and restores pos and
                // line to the accepted end. It then consults its own state switch; any lexer state
                // not listed in that inner switch is kept unchanged.
                switch(last_accept_state)
                {
                    case 0:
                    {
                        /*  [0, "Blank"] */
                        Token token = createBlank(getText(last_accept_length),start_line + 1, start_pos + 1);

                        // pushBack returns text from index last_accept_length onward to the
                        // reader, last character first, so it is read again in its original order.
                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        // The only listed case maps NORMAL to itself, so Blank never changes the
                        // lexer state.
                        switch(this.state.id())
                        {
                            case 0 : 
                                this.state = State.NORMAL;
                                break;
                        }

                        return token;
                    }
                    case 1:
                    {
                        /*  [1, "Spec"] */
                        Token token = createSpec(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        // SPECIAL is the only listed state, and Spec keeps it.
                        switch(this.state.id())
                        {
                            case 7 : 
                                this.state = State.SPECIAL;
                                break;
                        }

                        return token;
                    }
                    // Semi takes no text argument, only its start position, like the other fixed
                    // tokens Open, Slash, Com, Dash, Bang, Ecom, Amp and Close.
                    case 2:
                    {
                        /*  [2, "Semi"] */
                        Token token = createSemi(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 7 : 
                                this.state = State.SPECIAL;
                                break;
                        }

                        return token;
                    }
                    case 3:
                    {
                        /*  [3, "Open"] */
                        Token token = createOpen(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        // Open moves NORMAL into TAG; in TAG, TAGBAGGAGE, TAGBAGGAGE2 and SCRIPT
                        // it keeps the current state.
                        switch(this.state.id())
                        {
                            case 0 : 
                                this.state = State.TAG;
                                break;
                            case 1 : 
                                this.state = State.TAG;
                                break;
                            case 2 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                            case 4 : 
                                this.state = State.TAGBAGGAGE2;
                                break;
                            case 6 : 
                                this.state = State.SCRIPT;
                                break;
                        }

                        return token;
                    }
                    case 4:
                    {
                        /*  [4, "Sctext"] */
                        Token token = createSctext(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        // SCRIPT is the only listed state, and Sctext keeps it.
                        switch(this.state.id())
                        {
                            case 6 : 
                                this.state = State.SCRIPT;
                                break;
                        }

                        return token;
                    }
                    case 5:
                    {
                        /*  [5, "Escript"] */
                        Token token = createEscript(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        // Escript keeps NORMAL and keeps SCRIPT.
                        switch(this.state.id())
                        {
                            case 0 : 
                                this.state = State.NORMAL;
                                break;
                            case 6 : 
                                this.state = State.SCRIPT;
                                break;
                        }

                        return token;
                    }
                    case 6:
                    {
                        /*  [6, "Slash"] */
                        Token token = createSlash(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        // Slash keeps TAG, so one of the name tokens below can still make the TAG
                        // transition after it.
                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAG;
                                break;
                        }

                        return token;
                    }
                    // In TAG, this token and the other name tokens META through FRAMESET, plus
                    // Tag, switch to TAGBAGGAGE. SCRIPT and H are the exceptions.
                    case 7:
                    {
                        /*  [7, "HTML"] */
                        Token token = createHtml(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 8:
                    {
                        /*  [8, "META"] */
                        Token token = createMeta(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 9:
                    {
                        /*  [9, "HEAD"] */
                        Token token = createHead(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 10:
                    {
                        /*  [10, "BODY"] */
                        Token token = createBody(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 11:
                    {
                        /*  [11, "AREA"] */
                        Token token = createArea(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 12:
                    {
                        /*  [12, "BASE"] */
                        Token token = createBase(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 13:
                    {
                        /*  [13, "BR"] */
                        Token token = createBr(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 14:
                    {
                        /*  [14, "P"] */
                        Token token = createP(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 15:
                    {
                        /*  [15, "IMG"] */
                        Token token = createImg(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 16:
                    {
                        /*  [16, "Option"] */
                        Token token = createOption(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 17:
                    {
                        /*  [17, "Input"] */
                        Token token = createInput(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 18:
                    {
                        /*  [18, "Dt"] */
                        Token token = createDt(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 19:
                    {
                        /*  [19, "Li"] */
                        Token token = createLi(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 20:
                    {
                        /*  [20, "HR"] */
                        Token token = createHr(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 21:
                    {
                        /*  [21, "UL"] */
                        Token token = createUl(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 22:
                    {
                        /*  [22, "OL"] */
                        Token token = createOl(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    // SCRIPT in TAG enters TAGBAGGAGE2; a later Close in that state switches to
                    // SCRIPT.
                    case 23:
                    {
                        /*  [23, "SCRIPT"] */
                        Token token = createScript(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE2;
                                break;
                        }

                        return token;
                    }
                    // H in TAG enters TAGBAGGAGE1. Number is the only token listed for that state,
                    // and it moves on to TAGBAGGAGE.
                    case 24:
                    {
                        /*  [24, "H"] */
                        Token token = createH(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE1;
                                break;
                        }

                        return token;
                    }
                    case 25:
                    {
                        /*  [25, "FRAME"] */
                        Token token = createFrame(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 26:
                    {
                        /*  [26, "FRAMESET"] */
                        Token token = createFrameset(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    // Com enters COMMENT from TAG, and keeps COMMENT when already there.
                    case 27:
                    {
                        /*  [27, "Com"] */
                        Token token = createCom(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.COMMENT;
                                break;
                            case 5 : 
                                this.state = State.COMMENT;
                                break;
                        }

                        return token;
                    }
                    // Dash, Bang, Cs and Ecom are listed only for COMMENT, which they keep.
                    case 28:
                    {
                        /*  [28, "Dash"] */
                        Token token = createDash(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 5 : 
                                this.state = State.COMMENT;
                                break;
                        }

                        return token;
                    }
                    case 29:
                    {
                        /*  [29, "Bang"] */
                        Token token = createBang(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 5 : 
                                this.state = State.COMMENT;
                                break;
                        }

                        return token;
                    }
                    case 30:
                    {
                        /*  [30, "Cs"] */
                        Token token = createCs(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 5 : 
                                this.state = State.COMMENT;
                                break;
                        }

                        return token;
                    }
                    case 31:
                    {
                        /*  [31, "Ecom"] */
                        Token token = createEcom(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 5 : 
                                this.state = State.COMMENT;
                                break;
                        }

                        return token;
                    }
                    // Amp, Tb and Bad are listed only for TAGBAGGAGE, which they keep.
                    case 32:
                    {
                        /*  [32, "Amp"] */
                        Token token = createAmp(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 2 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 33:
                    {
                        /*  [33, "Tag"] */
                        Token token = createTag(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 1 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 34:
                    {
                        /*  [34, "Tb"] */
                        Token token = createTb(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 2 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    case 35:
                    {
                        /*  [35, "Bad"] */
                        Token token = createBad(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 2 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                    // tb2 is listed only for TAGBAGGAGE2, which it keeps.
                    case 36:
                    {
                        /*  [36, "tb2"] */
                        Token token = createTb2(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            case 4 : 
                                this.state = State.TAGBAGGAGE2;
                                break;
                        }

                        return token;
                    }
                    case 37:
                    {
                        /*  [37, "Close"] */
                        Token token = createClose(start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        // Close keeps TAGBAGGAGE but turns TAGBAGGAGE2 into SCRIPT.
                        switch(this.state.id())
                        {
                            case 2 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                            case 4 : 
                                this.state = State.SCRIPT;
                                break;
                        }

                        return token;
                    }
                    case 38:
                    {
                        /*  [38, "Word"] */
                        Token token = createWord(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        // Word is listed only for NORMAL, which it keeps.
                        switch(this.state.id())
                        {
                            case 0 : 
                                this.state = State.NORMAL;
                                break;
                        }

                        return token;
                    }
                    case 39:
                    {
                        /*  [39, "Number"] */
                        Token token = createNumber(getText(last_accept_length),start_line + 1, start_pos + 1);

                        pushBack(last_accept_length);
                        this.pos = last_accept_pos;
                        this.line = last_accept_line;

                        switch(this.state.id())
                        {
                            // Number moves TAGBAGGAGE1 to TAGBAGGAGE.
                            case 3 : 
                                this.state = State.TAGBAGGAGE;
                                break;
                        }

                        return token;
                    }
                }
            }
        }
    }

    /**
     * These factories, one per token kind, are package-private, so a subclass in html.lexer can
     * override them to build other Token objects. Tokens with varying text receive the accepted
     * prefix; the fixed ones receive only the 1-based position.
     */
    Token createBlank(String text, int line, int pos)
    {
        return new TBlank(text, line, pos);
    }

    Token createSpec(String text, int line, int pos)
    {
        return new TSpec(text, line, pos);
    }

    /**
     * Fixed-text factory: only line and column are passed.
     */
    Token createSemi(int line, int pos)
    {
        return new TSemi(line, pos);
    }

    Token createOpen(int line, int pos)
    {
        return new TOpen(line, pos);
    }

    Token createSctext(String text, int line, int pos)
    {
        return new TSctext(text, line, pos);
    }

    Token createEscript(String text, int line, int pos)
    {
        return new TEscript(text, line, pos);
    }

    Token createSlash(int line, int pos)
    {
        return new TSlash(line, pos);
    }

    Token createHtml(String text, int line, int pos)
    {
        return new THtml(text, line, pos);
    }

    Token createMeta(String text, int line, int pos)
    {
        return new TMeta(text, line, pos);
    }

    Token createHead(String text, int line, int pos)
    {
        return new THead(text, line, pos);
    }

    Token createBody(String text, int line, int pos)
    {
        return new TBody(text, line, pos);
    }

    Token createArea(String text, int line, int pos)
    {
        return new TArea(text, line, pos);
    }

    Token createBase(String text, int line, int pos)
    {
        return new TBase(text, line, pos);
    }

    Token createBr(String text, int line, int pos)
    {
        return new TBr(text, line, pos);
    }

    Token createP(String text, int line, int pos)
    {
        return new TP(text, line, pos);
    }

    Token createImg(String text, int line, int pos)
    {
        return new TImg(text, line, pos);
    }

    Token createOption(String text, int line, int pos)
    {
        return new TOption(text, line, pos);
    }

    Token createInput(String text, int line, int pos)
    {
        return new TInput(text, line, pos);
    }

    Token createDt(String text, int line, int pos)
    {
        return new TDt(text, line, pos);
    }

    Token createLi(String text, int line, int pos)
    {
        return new TLi(text, line, pos);
    }

    Token createHr(String text, int line, int pos)
    {
        return new THr(text, line, pos);
    }

    Token createUl(String text, int line, int pos)
    {
        return new TUl(text, line, pos);
    }

    Token createOl(String text, int line, int pos)
    {
        return new TOl(text, line, pos);
    }

    /**
     * Called for token index 23, after which getToken moves TAG into TAGBAGGAGE2.
     */
    Token createScript(String text, int line, int pos)
    {
        return new TScript(text, line, pos);
    }

    /**
     * Called for token index 24, after which getToken moves TAG into TAGBAGGAGE1.
     */
    Token createH(String text, int line, int pos)
    {
        return new TH(text, line, pos);
    }

    Token createFrame(String text, int line, int pos)
    {
        return new TFrame(text, line, pos);
    }

    Token createFrameset(String text, int line, int pos)
    {
        return new TFrameset(text, line, pos);
    }

    Token createCom(int line, int pos)
    {
        return new TCom(line, pos);
    }

    Token createDash(int line, int pos)
    {
        return new TDash(line, pos);
    }

    Token createBang(int line, int pos)
    {
        return new TBang(line, pos);
    }

    Token createCs(String text, int line, int pos)
    {
        return new TCs(text, line, pos);
    }

    Token createEcom(int line, int pos)
    {
        return new TEcom(line, pos);
    }

    Token createAmp(int line, int pos)
    {
        return new TAmp(line, pos);
    }

    Token createTag(String text, int line, int pos)
    {
        return new TTag(text, line, pos);
    }

    Token createTb(String text, int line, int pos)
    {
        return new TTb(text, line, pos);
    }

    Token createBad(String text, int line, int pos)
    {
        return new TBad(text, line, pos);
    }

    Token createTb2(String text, int line, int pos)
    {
        return new TTb2(text, line, pos);
    }

    /**
     * Fixed-text factory for token index 37, the only token that leads from TAGBAGGAGE2 into
     * SCRIPT.
     */
    Token createClose(int line, int pos)
    {
        return new TClose(line, pos);
    }

    Token createWord(String text, int line, int pos)
    {
        return new TWord(text, line, pos);
    }

    Token createNumber(String text, int line, int pos)
    {
        return new TNumber(text, line, pos);
    }

    /**
     * Stops lexing: the stored EOF replaces any pending token, so the next peek or next returns
     * it. Because eof is set, getChar never reads again, so later calls get EOF tokens at the
     * current position.
     */
    public void forceEOF()
    {
        this.eof=true;
        this.token = new EOF();
    }

    /**
     * Reads one character. Once -1 is seen, eof latches so the reader is not read again until
     * pushBack or unread clears it.
     */
    private int getChar() throws IOException
    {
        if(eof)
            return -1;

        int i = in.read();

        if(i==-1)
            eof=true;

        return i;
    }

    /**
     * Unreads text from its end down to index acceptLength, last character first, so the next read
     * returns text[acceptLength]. Example: text "abc" with acceptLength 1 unreads 'c' and then
     * 'b'. Nothing happens when acceptLength equals the text length.
     */
    private void pushBack(int acceptLength) throws IOException
    {
        for(int i = this.text.length() - 1; i >= acceptLength; i--)
        {
            // Characters are available again, so a latched end of input must not make getChar
            // return -1.
            eof=false;
            in.unread(this.text.charAt(i));
        }
    }

    /**
     * Returns a whole token's text to the reader, last character first, and rewinds pos and line
     * from the token's 1-based position to 0-based counters, so it is lexed again with the same
     * start. The lexer state is left as it is. The pushback buffer must hold this text on top of
     * anything already unread.
     */
    protected void unread(Token token) throws IOException
    {
        String text = token.getText();

        for(int i = text.length() - 1; i >= 0; i--)
        {
            eof=false;
            in.unread(text.charAt(i));
        }

        this.pos = token.getPos()-1;
        this.line = token.getLine()-1;
    }

    /**
     * Copies the first acceptLength characters of text, which is the accepted prefix; lookahead
     * beyond it is excluded.
     */
    private String getText(int acceptLength)
    {
        StringBuffer s = new StringBuffer(acceptLength);
        for(int i = 0; i < acceptLength; i++)
        {
            s.append(this.text.charAt(i));
        }

        return s.toString();
    }

    // transition and accept tables, loaded from lexer.dat
    private static int[][][][] gotoTable;
    /**
     * accept[lexerState][dfaState] holds a token index or -1. Both arrays are static, filled by
     * the first constructor and shared by all instances.
     */
    private static int[][] accept;


    /**
     * Fixed set of lexer states. Each id is both the row of gotoTable and accept used in that
     * state and the value tested by the switch statements in getToken, so ids 0 to 7 must match
     * the row order in lexer.dat.
     */
    public static class State
    {
        public static final State NORMAL = new State(0);
        public static final State TAG = new State(1);
        public static final State TAGBAGGAGE = new State(2);
        public static final State TAGBAGGAGE1 = new State(3);
        public static final State TAGBAGGAGE2 = new State(4);
        public static final State COMMENT = new State(5);
        public static final State SCRIPT = new State(6);
        public static final State SPECIAL = new State(7);

        private int id;

        /**
         * The constructor is private, so only the eight constants exist and states can be compared
         * by identity.
         */
        private State(int id)
        {
            this.id = id;
        }

        public int id()
        {
            return this.id;
        }
    }

    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into the unchecked
     * NoClassDefFoundError, so the call can sit inside the constructor's expression.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Class for html.lexer.Lexer, resolved on the first table load and reused to locate lexer.dat.
     */
    static Class lexerClass;
}
