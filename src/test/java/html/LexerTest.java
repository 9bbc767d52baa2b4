/*
 * Checks that MyLexer hands the parser one token for a whole comment, script body or run of
 * attribute text, and that the parser places the blocks built from them. The first test reads
 * tokens straight from the lexer, and the rest parse whole pages through Pages and look at the
 * body's blocks.
 */
package html;

import static html.Pages.body;
import static html.Pages.bodyBlocks;
import static html.Pages.doc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import html.lexer.Lexer;
import html.lexer.MyLexer;
import html.node.ACommentBlock;
import html.node.AComment;
import html.node.ANormalBlock;
import html.node.AOpentag;
import html.node.AScr;
import html.node.AScriptBlock;
import html.node.TCom;
import html.node.TCs;
import html.node.TOpen;
import html.node.TWord;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.List;

import org.junit.Test;

public class LexerTest
{
    @Test
    public void commentIsOneTextAndTheLexerLeavesIt() throws Exception
    {
        // The '-' and '!' inside the comment are joined with its text into one TCs. The filter
        // drops the '-->' and sets the state back to NORMAL, so 'd' comes out as a word.
        MyLexer lexer = new MyLexer(new PushbackReader(new StringReader("<!-- a - b ! c -->d"), 1024));
        assertTrue(lexer.next() instanceof TOpen);
        assertTrue(lexer.next() instanceof TCom);
        assertEquals(" a - b ! c ", ((TCs) lexer.next()).getText());
        assertEquals("d", ((TWord) lexer.next()).getText());
        assertEquals(Lexer.State.NORMAL, lexer.getState());
    }

    @Test
    public void commentsStandAsBlocksAndAfterTheDocument() throws Exception
    {
        // A '<!--' inside a comment stays part of its text. '<!---->' is an empty comment, so its
        // block has no cs, and the comment after '</html>' becomes the document's end.
        String page = "<html><body>x<!-- a <!-- b -->y<!---->z</body></html><!-- end -->";
        List blocks = bodyBlocks(page);
        assertEquals("x, ACommentBlock, y, ACommentBlock, z", Pages.blocks(blocks));
        assertEquals(" a <!-- b ", ((ACommentBlock) blocks.get(1)).getCs().getText());
        assertNull(((ACommentBlock) blocks.get(3)).getCs());
        assertEquals(" end ", ((AComment) doc(page).getEnd()).getCs().getText());
    }

    @Test
    public void scriptIsOneTextWhateverItHolds() throws Exception
    {
        // The '<' in 'a < b' is joined into the script's one sctext. The empty script yields no
        // sctext token, so its scr holds none.
        List blocks = bodyBlocks("<body><script type=\"text/javascript\">if (a < b) { x(); }</script>w"
            + "<script></script></body>");
        assertEquals("AScriptBlock, w, AScriptBlock", Pages.blocks(blocks));
        AScr script = (AScr) ((AScriptBlock) blocks.get(0)).getScr();
        assertEquals("if (a < b) { x(); }", script.getSctext().getText());
        assertEquals("</script>", script.getEscript().getText());
        assertNull(((AScr) ((AScriptBlock) blocks.get(2)).getScr()).getSctext());
    }

    @Test
    public void ampersandsStayInTheAttributeText() throws Exception
    {
        // An '&' inside a tag is joined into the attribute text, whether it is written as an
        // entity or stands bare between blanks.
        List blocks = bodyBlocks("<body><a href=\"p?x=1&amp;y=2\">x</a><a title=\"R & D\">y</a></body>");
        assertEquals("a[x], a[y]", Pages.blocks(blocks));
        assertEquals("href=\"p?x=1&amp;y=2\"", ((AOpentag) ((ANormalBlock) blocks.get(0)).getOpentag()).getTb().getText());
        assertEquals("title=\"R & D\"", ((AOpentag) ((ANormalBlock) blocks.get(1)).getOpentag()).getTb().getText());
    }

    @Test
    public void ampersandsStayInWords() throws Exception
    {
        // Outside a tag, '&amp;' becomes a word block of its own between 'Fish' and 'chips'.
        assertEquals("Fish, &amp;, chips", body("<body>Fish &amp; chips</body>"));
    }
}
