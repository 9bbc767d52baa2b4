/*
 * Checks the tree MyParser builds for whole pages and how it recovers from malformed HTML: tag
 * names in any case, missing html tags, text after the end, unclosed list items, tags left open
 * across a paragraph or header end, close tags out of order, stray html tags and a missing '>'.
 * Each expected tree is written in the short form Pages gives.
 */
package html;

import static html.Pages.body;
import static html.Pages.bodyBlocks;
import static html.Pages.doc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import html.node.ADoc;
import html.node.AHd;
import html.node.ANormalBlock;
import html.node.AOpentag;
import html.node.AClosetag;

import java.util.List;

import org.junit.Test;

public class ParserTest
{
    /**
     * TranslatorTest also uses this page. None of the li items has a close tag.
     */
    static final String PAGE = "<!DOCTYPE html><html><head><title>T</title></head><body><h1>Hi</h1>"
        + "<p>Some <b>bold</b> text</p><ul><li>one<li>two</ul></body></html>";

    @Test
    public void wellFormedPageGivesItsTree() throws Exception
    {
        ADoc doc = doc(PAGE);
        // The doctype stands as a block before the head. Nothing follows '</html>', so block2 is
        // empty and end is null.
        assertEquals("ADoctypeBlock", Pages.blocks(doc.getBlock()));
        assertEquals("title[T]", Pages.blocks(((AHd) doc.getHd()).getBlock()));
        assertEquals(0, doc.getBlock2().size());
        assertNull(doc.getEnd());
        // h1 shows as h, because its level is kept apart as a number. Each open li is closed by
        // the next li or by '</ul>'.
        assertEquals("h[Hi], p[Some, b[bold], text], ul[li[one], li[two]]", body(PAGE));
    }

    @Test
    public void tagNamesAreReadWithoutRegardToCase() throws Exception
    {
        // Pages compares open and close names without regard to case, so '<P>a</p>' shows as plain
        // p with no '/p'.
        assertEquals("p[a], header[AHrBlock], li[b]",
            body("<HTML><Body><P>a</p><header><hr></header><Li>b</LI></BODY></html>"));
    }

    @Test
    public void missingHtmlTagsAreMadeUp() throws Exception
    {
        // Whether one or both html tags are missing, the body comes out the same.
        assertEquals("hi", body("<body>hi</body>"));
        assertEquals("hi", body("<html><body>hi</body>"));
    }

    @Test
    public void whatFollowsTheEndOfTheDocumentIsDropped() throws Exception
    {
        // Both a tag and a bare word after '</html>' are dropped.
        assertEquals("x", body("<html><body>x</body></html><p>junk"));
        assertEquals("x", body("<html><body>x</body></html>junk"));
    }

    @Test
    public void listItemsAreClosedInsideTheirList() throws Exception
    {
        assertEquals("ul[li[a], li[b]]", body("<body><ul><li>a<li>b</ul></body>"));
        assertEquals("ol[li[a], li[b]]", body("<body><ol><li>a</li><li>b</li></ol></body>"));
        // The li opened inside the nested ol is closed by '</ol>', and the outer li stays open
        // until the next li.
        assertEquals("ul[li[a, ol[li[b]]], li[c]]", body("<body><ul><li>a<ol><li>b</ol><li>c</ul></body>"));
    }

    @Test
    public void paragraphHeaderAndOptionBecomeTagBlocks() throws Exception
    {
        List blocks = bodyBlocks("<body><p>a</p><h2>T</h2><option value=1>A</option></body>");
        assertEquals("p[a], h[T], option[A]", Pages.blocks(blocks));

        ANormalBlock h = (ANormalBlock) blocks.get(1);
        // The header's level is kept as a number token on both of its tags and is trimmed here.
        // The option's unquoted attribute text is kept as its tb.
        assertEquals("2", ((AOpentag) h.getOpentag()).getNumber().getText().trim());
        assertEquals("2", ((AClosetag) h.getClosetag()).getNumber().getText().trim());
        ANormalBlock option = (ANormalBlock) blocks.get(2);
        assertEquals("value=1", ((AOpentag) option.getOpentag()).getTb().getText());
    }

    @Test
    public void openTagsInsideAClosedParagraphAreOpenedAgainAfterIt() throws Exception
    {
        // An a left open at '</p>' is closed there and opened again after the paragraph, so y
        // lands in a new a block. Nested a and b are both opened again in order, and a header end
        // does the same.
        assertEquals("p[x], a[y]", body("<body><p>x<a></p>y</a></body>"));
        assertEquals("z, p[x], a[b[y]]", body("<body>z<p>x<a><b></p>y</b></a></body>"));
        assertEquals("z, h[x], a[y]", body("<body>z<h3>x<a></h3>y</a></body>"));
    }

    @Test
    public void closeTagsOutOfOrderAreRenamedOrDropped() throws Exception
    {
        // Each block's close tag ends up carrying its own open tag's name, since no '/name'
        // appears. A '</span>' with no open span is dropped, which leaves a and b inside div.
        assertEquals("a[b[x]]", body("<body><a><b>x</a></b></body>"));
        assertEquals("div[a, b]", body("<body><div>a</span>b</div></body>"));
    }

    @Test
    public void strayHtmlTagInTheBodyIsReadAsAParagraphTag() throws Exception
    {
        // Inside the body, a second '<html>' becomes an open-paragraph block standing between the
        // words.
        assertEquals("a, AOpenpBlock, b", body("<html><body>a<html>b</body></html>"));
    }

    @Test
    public void strayHtmlTagAfterTheHeadIsDroppedAndTheBodyKept() throws Exception
    {
        // Recover case 18 unwinds to the first html tag and reads on from "<body>".
        assertEquals("x", body("<html><head><meta></head><html><body>x</body></html>"));
    }

    @Test
    public void missingTagEndIsInserted() throws Exception
    {
        // The p block is left empty and no word x appears; q after '</p>' is read as a word.
        assertEquals("p[], q", body("<body><p class=\"a\"x</p>q</body>"));
    }
}
