/*
 * Checked exception thrown when the input matches no token.
 */
package html.lexer;

public class LexerException extends Exception
{
    public LexerException(String s)
    {
        super(s);
    }
}
