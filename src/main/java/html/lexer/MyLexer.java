package html.lexer;

import html.node.TAmp;
import html.node.TBad;
import html.node.TBang;
import html.node.TClose;
import html.node.TCom;
import html.node.TCs;
import html.node.TDash;
import html.node.TEscript;
import html.node.TOpen;
import html.node.TSctext;
import html.node.TTb;
import html.node.Token;

import java.io.IOException;
import java.io.PushbackReader;

/**
 * The lexer the translator parses with. Its filter makes the state moves that the token table
 * leaves out, and joins the pieces of a tag's attribute text, of a script and of a comment into
 * one token each, so the parser sees one tb, one sctext and one cs.
 */
public class MyLexer extends Lexer
{
    /**
     * Set once the '!--' that opens a comment has been handed on, until the comment is read.
     */
    private boolean comment;

    public MyLexer(PushbackReader in)
    {
        super(in);
    }

    public State getState()
    {
        return this.state;
    }

    public void setState(State state)
    {
        this.state = state;
    }

    /**
     * Puts the buffered token back, so that it is read again in the lexer's current state.
     */
    public void smashToken() throws IOException
    {
        if(this.token != null)
        {
            unread(this.token);
            this.token = null;
        }
    }

    protected void filter() throws LexerException, IOException
    {
        if((this.state == State.TAGBAGGAGE && this.token instanceof TClose)
            || (this.state == State.SCRIPT && this.token instanceof TEscript))
        {
            // The '>' that ends a tag and the end of a script lead back to text.
            this.state = State.NORMAL;
        }
        else if(this.state == State.TAGBAGGAGE && (this.token instanceof TTb || this.token instanceof TAmp))
        {
            // The token that ends the attribute text is read again after it.
            unread(join(new TTb("")));
        }
        else if(this.state == State.SCRIPT && (this.token instanceof TSctext || this.token instanceof TOpen))
        {
            unread(join(new TSctext("")));
        }
        else if(this.state == State.COMMENT && !this.comment)
        {
            this.comment = true;
        }
        else if(this.state == State.COMMENT)
        {
            // The '-->' that ends the comment is dropped; an empty comment gives no cs.
            join(new TCs(""));
            this.comment = false;
            this.state = State.NORMAL;
            if(this.token.getText().length() == 0)
            {
                this.token = null;
            }
        }
    }

    /**
     * Makes into, placed at the buffered token, the buffered token, with the text of that token
     * and of each following one that belongs with it. Returns the first token that does not.
     */
    private Token join(Token into) throws LexerException, IOException
    {
        StringBuffer text = new StringBuffer();
        into.setLine(this.token.getLine());
        into.setPos(this.token.getPos());

        Token next = this.token;
        while(belongs(next))
        {
            text.append(next.getText());
            next = getToken();
        }

        into.setText(text.toString());
        this.token = into;
        return next;
    }

    /**
     * In a tag: attribute text, '&' and blanks; in a script: text and '<'; in a comment: all
     * but its end.
     */
    private boolean belongs(Token token)
    {
        if(this.state == State.TAGBAGGAGE)
            return token instanceof TTb || token instanceof TAmp || token instanceof TBad;
        if(this.state == State.SCRIPT)
            return token instanceof TSctext || token instanceof TOpen;
        return token instanceof TCs || token instanceof TDash || token instanceof TBang
            || token instanceof TCom;
    }
}
