/*
 * Reads the file named by the first command-line argument, parses it into a syntax tree and passes
 * the tree's root to a DisplayAST visitor titled "Abstract Syntax Tree". Each failure prints its
 * message and stack trace; a ParserException also prints the nodes left on the parser's state
 * stack.
 */
package html;

import html.analysis.DisplayAST;
import html.lexer.MyLexer;
import html.node.Node;
import html.node.Start;
import html.parser.MyParser;
import html.parser.ParserException;
import html.parser.State;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.util.ListIterator;

public class Translator
{
  public static void main(String[] args)
  {
    try
      {
        // The lexer reads through a PushbackReader that can take back up to 1024 characters; with
        // no argument, args[0] throws ArrayIndexOutOfBoundsException, which the general catch
        // below handles.
        MyParser p =  
            new MyParser(
            new MyLexer(
            new PushbackReader(
            new InputStreamReader(
            new FileInputStream(args[0])), 1024)));
        Start ast = p.parse();
        ast.apply(new DisplayAST("Abstract Syntax Tree"));
      }
    catch(ParserException e)
      {
        System.out.println(e.getMessage());
        e.printStackTrace();
        if (e.stack != null) 
            {
            ListIterator it = e.stack;
            while(it.hasPrevious()) {
                Node n = (Node) ((State)it.previous()).node;
                // The bottom entry, the parser's start state, holds no node.
                if (n != null)
                    System.out.println(n.getClass().getName() + n);
            }    
        }
      }
    catch(Exception e)
    {
        System.out.println(e.getMessage());
        e.printStackTrace();
    }
  }

}
