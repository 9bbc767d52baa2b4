package html;

import html.lexer.MyLexer;
import html.node.ADoc;
import html.node.AMixedBlock;
import html.node.ANormalBdy;
import html.node.ANormalBlock;
import html.node.AClosetag;
import html.node.AOpentag;
import html.node.Node;
import html.node.Start;
import html.parser.MyParser;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a page as Translator joins the lexer and the parser, and writes blocks short: a word as
 * itself, a tag block as tag[children] (tag/close[children] when its close tag has another name),
 * any other block by its class name.
 */
final class Pages
{
    static Start parse(String page) throws Exception
    {
        return new MyParser(new MyLexer(new PushbackReader(new StringReader(page), 1024))).parse();
    }

    static ADoc doc(String page) throws Exception
    {
        return (ADoc) parse(page).getPDoc();
    }

    /** The blocks of the page's body. */
    static List bodyBlocks(String page) throws Exception
    {
        return ((ANormalBdy) doc(page).getBdy()).getBlock();
    }

    /** The blocks of the page's body, written short. */
    static String body(String page) throws Exception
    {
        return blocks(bodyBlocks(page));
    }

    static String blocks(List list)
    {
        List<String> shown = new ArrayList<>();
        for (Object block : list)
            shown.add(block((Node) block));
        return String.join(", ", shown);
    }

    static String block(Node block)
    {
        if (block instanceof AMixedBlock)
            return ((AMixedBlock) block).getWord().getText();
        if (!(block instanceof ANormalBlock))
            return block.getClass().getSimpleName();
        ANormalBlock normal = (ANormalBlock) block;
        String open = ((AOpentag) normal.getOpentag()).getTag().getText();
        String close = ((AClosetag) normal.getClosetag()).getTag().getText();
        return open + (open.equalsIgnoreCase(close) ? "" : "/" + close) + "[" + blocks(normal.getBlock()) + "]";
    }
}
