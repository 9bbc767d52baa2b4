package html.parser;

/**
 * One parser stack entry: a state number and the node built there.
 */
final public class State
{
	  @SuppressWarnings("unused")
	  int state;						//restored into the parser by the AstFix handlers
	  public Object node;
	  State(@SuppressWarnings("hiding") int state, Object node)
	  {
			this.state = state;
			this.node = node;
	  }
}
