package html.parser;

import java.util.ListIterator;

/**
 * An exception to be thrown to indicate that a parse error has
 * occurred.
 */

public class ParserException extends Exception
{
  /** The current location on the parser stack */
  public ListIterator stack;

  /**
   * Constructor
   * @param sp The current location on the stack
   * @param message A message (for this exception)
   */
  public ParserException(ListIterator sp, String message)
  {
	super(message);
	// Keeps the stack position at the failure so a handler can inspect the parser states.
	this.stack = sp;
  }
}
