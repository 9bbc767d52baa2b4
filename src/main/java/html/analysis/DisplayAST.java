/*
 * Turns a parsed HTML syntax tree into a Swing tree model and shows it in a window. As the walk
 * enters a syntax node, defaultIn stores a labelled DefaultMutableTreeNode for it in the shared
 * table. Each out method then fetches that entry and appends its children in source order. A child
 * is either the entry already stored for a child syntax node or a new leaf wrapping a token. When
 * the walk leaves the Start node, the document's entry is handed to DisplayTree as the root of the
 * window.
 */
package html.analysis;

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
import html.node.Node;
import html.node.Start;

import java.util.Hashtable;
import java.util.ListIterator;

import javax.swing.tree.DefaultMutableTreeNode;

public class DisplayAST extends DepthFirstAdapter 
{
	/**
	 * Maps each visited syntax node to the Swing node built for it. Entries are only ever added
	 * here, never removed, so one instance holds the whole display tree of one walk.
	 */
	private Hashtable table;
	/**
	 * Window title, kept until outStart passes it to DisplayTree.
	 */
	private String title;
	
	/**
	 * The title s is only stored here; nothing is built or shown until the walk runs.
	 */
	public DisplayAST(String s){
		super();
		table = new Hashtable();
		title = s;
	}

	/**
	 * The label is the fully qualified class name of the syntax node, for example
	 * html.node.ANormalBlock. The tree therefore shows grammar alternatives at inner levels, while
	 * token text appears only in the leaves the out methods add.
	 */
	public void defaultIn(Node node){
		table.put(node,new DefaultMutableTreeNode(node.getClass().getName()));
	}
	
	/**
	 * By the time the walk leaves Start, every entry below the document is complete. The root
	 * shown is the entry of the document child, not anything stored for Start itself. Opening the
	 * window is a side effect of the DisplayTree constructor, so the result of new is not kept.
	 */
	public void outStart(Start node)
	{
		new DisplayTree((DefaultMutableTreeNode)(table.get(node.getPDoc())),title);
	}
	
	//Regras
		//Html
	public void outADoc(ADoc node)
	{
		// Children are appended in document order: leading blocks, the html opening, the optional
		// head, the blocks between head and body, the body, the html closing and the optional end
		// part. Every lookup must find an entry, because DefaultMutableTreeNode.add throws
		// IllegalArgumentException on a null child.
		DefaultMutableTreeNode n = (DefaultMutableTreeNode)table.get(node);
		
		ListIterator li = node.getBlock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
		
		n.add((DefaultMutableTreeNode)table.get(node.getBhtml()));
		
		// getHd can return null. Looking up an absent part would give null, and adding that would
		// throw, so it is skipped.
		if (node.getHd() != null)  
		{ n.add((DefaultMutableTreeNode)table.get(node.getHd())); }
		
		// The same iterator variable is reused for the second block list, the one between the head
		// and the body.
		li = node.getBlock2().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
		
		n.add((DefaultMutableTreeNode)table.get(node.getBdy()));
		n.add((DefaultMutableTreeNode)table.get(node.getEhtml()));
		
		// The end part is optional in the same way as the head and gets the same null check.
		if (node.getEnd() != null)
		{ n.add((DefaultMutableTreeNode)table.get(node.getEnd())); }
	}
	
	public void outAHd(AHd node)
	{
		// The head entry gets its opening tag, then its inner blocks in order, then its closing
		// tag.
		DefaultMutableTreeNode n = (DefaultMutableTreeNode)table.get(node);
		
		n.add((DefaultMutableTreeNode)table.get(node.getBhead()));
		
		ListIterator li = node.getBlock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next()));}
		
		n.add((DefaultMutableTreeNode)table.get(node.getEhead()));
	}

		//Body
	public void outANormalBdy(ANormalBdy node)
	{
		// A normal body has the same three-part layout as the head: the opening body tag, the
		// nested blocks, and the closing body tag.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		
		n.add((DefaultMutableTreeNode)table.get(node.getBbody()));
		ListIterator li = node.getBlock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
		
		n.add((DefaultMutableTreeNode)table.get(node.getEbody()));		
	}
	
	public void outAFramesetBdy(AFramesetBdy node)
	{
		
		// A frameset body holds frameset blocks between the frameset opening and closing. It
		// mirrors the normal body, with fsblock lists instead of block lists.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		
		n.add((DefaultMutableTreeNode)table.get(node.getBfset()));
		ListIterator li = node.getFsblock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
		
		n.add((DefaultMutableTreeNode)table.get(node.getEfset()));
	}
	
	//Blocos
	public void outANormalBlock(ANormalBlock node)
	{
		// Nested blocks already carry their own subtrees, because their out methods ran before
		// this one. Appending them here attaches those whole subtrees under this block.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add((DefaultMutableTreeNode)table.get(node.getOpentag()));
		ListIterator li = node.getBlock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
		
		n.add((DefaultMutableTreeNode)table.get(node.getClosetag()));
	}

	public void outAUlBlock(AUlBlock node)
	{
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add((DefaultMutableTreeNode)table.get(node.getOpenul()));
		ListIterator li = node.getBlock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
		
		n.add((DefaultMutableTreeNode)table.get(node.getCloseul()));
	}
	
	/**
	 * Tokens are wrapped in new leaves rather than looked up in the table. JTree shows a leaf
	 * using its user object's toString, which here is the word token.
	 */
	public void outAMixedBlock(AMixedBlock node)
	{	
		(((DefaultMutableTreeNode)table.get(node))).add
			(new DefaultMutableTreeNode(node.getWord()));
	}

	public void outAImgBlock(AImgBlock node)
	{	
		// This pattern is shared by most single-tag blocks below: first the tag token, then the tb
		// token only when it is present. For example, an image without tb yields one leaf, and one
		// with tb yields two.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getImg()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outACommentBlock(ACommentBlock node)
	{	
		// A comment without a cs token leaves this entry as a leaf that shows only its class name.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		if (node.getCs() != null)
		{n.add(new DefaultMutableTreeNode(node.getCs())); }
	}

	public void outAHrBlock(AHrBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getHr()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outAFrameBlock(AFrameBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getFrame()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outAAreaBlock(AAreaBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getArea()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outAOpenheaderBlock(AOpenheaderBlock node)
	{	
		// Header openings add the number token as a second leaf. For example, an opening with tb
		// present gets three leaves in the order h, number, tb.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getH()));
		n.add(new DefaultMutableTreeNode(node.getNumber()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outACloseheaderBlock(ACloseheaderBlock node)
	{	
		// A closing header has no tb part here, so it always gets exactly two leaves.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getH()));
		n.add(new DefaultMutableTreeNode(node.getNumber()));
	}

	public void outAOpenpBlock(AOpenpBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getP()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outABaseBlock(ABaseBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getBase()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outADoctypeBlock(ADoctypeBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getDt()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outAOpenmetaBlock(AOpenmetaBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getMeta()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outAClosepBlock(AClosepBlock node)
	{	
		((DefaultMutableTreeNode)table.get(node)).add(new DefaultMutableTreeNode(node.getP()));
	}

	public void outALiBlock(ALiBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getLi()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outACloseliBlock(ACloseliBlock node)
	{	
		((DefaultMutableTreeNode)table.get(node)).add
			(new DefaultMutableTreeNode(node.getLi()));
	}

	public void outAOpenoptBlock(AOpenoptBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getOption()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outACloseoptBlock(ACloseoptBlock node)
	{	
		((DefaultMutableTreeNode)table.get(node)).add
			(new DefaultMutableTreeNode(node.getOption()));
	}

	public void outAInputBlock(AInputBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getInput()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outAScriptBlock(AScriptBlock node){
		((DefaultMutableTreeNode)table.get(node)).add
			((DefaultMutableTreeNode)table.get(node.getScr()));
	}
	
	public void outABreakBlock(ABreakBlock node)
	{	
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getBr()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outAOlBlock(AOlBlock node)
	{
		// Same layout as outAUlBlock, using the ordered-list opening and closing nodes.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add((DefaultMutableTreeNode)table.get(node.getOpenol()));
		ListIterator li = node.getBlock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
		
		n.add((DefaultMutableTreeNode)table.get(node.getCloseol()));
	}
	
	//FrameSet
	public void outAFsFsblock(AFsFsblock node)
	{
		// A nested frameset: inner framesets pass through this same method, adding one subtree
		// level per nesting.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add((DefaultMutableTreeNode)table.get(node.getBfset()));
		ListIterator li = node.getFsblock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
		
		n.add((DefaultMutableTreeNode)table.get(node.getEfset()));
	}
		
	public void outANormalFsblock(ANormalFsblock node)
	{
		// Wraps exactly one block, so this entry gets a single child: that block's subtree.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add((DefaultMutableTreeNode)table.get(node.getBlock()));
	}

	public void outABodyFsblock(ABodyFsblock node)
    {
		// A body placed inside a frameset, laid out like outANormalBdy.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		
		n.add((DefaultMutableTreeNode)table.get(node.getBbody()));
		ListIterator li = node.getBlock().listIterator();
		while (li.hasNext())
		{ n.add((DefaultMutableTreeNode)table.get(li.next())); }
					
		n.add((DefaultMutableTreeNode)table.get(node.getEbody()));
	}
	
	//Tags
	public void outAOpentag(AOpentag node)
	{
		// The number and tb tokens are both optional, so a tag entry ends up with one to three
		// leaves, always in the order tag, number, tb.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getTag()));
		if (node.getNumber() != null)
		{ n.add(new DefaultMutableTreeNode(node.getNumber())); }
		if (node.getTb()!=null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outAClosetag(AClosetag node)
	{
		// Same layout and null checks as outAOpentag.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getTag()));
		if (node.getNumber() != null)
		{ n.add(new DefaultMutableTreeNode(node.getNumber())); }
		if (node.getTb()!=null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outAComment(AComment node)
	{
		// Same as outACommentBlock: a missing cs token leaves this entry as a leaf.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		if (node.getCs() != null)
		{n.add(new DefaultMutableTreeNode(node.getCs())); }
	}

	//Script
	public void outABscript(ABscript node)
	{
		// The optional token of the script opening is tb2, not tb.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getScript()));
		if (node.getTb2() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb2())); }
	}
	
	public void outAScr(AScr node)
	{
		// The script subtree is the opening script node's entry, then the script text when
		// present, then the closing token. The closing token is added unconditionally, unlike the
		// text.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add((DefaultMutableTreeNode)table.get(node.getBscript()));
		if (node.getSctext() != null)
		{ n.add(new DefaultMutableTreeNode(node.getSctext())); }
		n.add(new DefaultMutableTreeNode(node.getEscript()));
	}
	
	//Obrigatorias
	public void outAOpenul(AOpenul node)
	{
		// From here on, each method handles the required opening or closing tag of a list, html,
		// head, body or frameset. Each uses the same layout: the tag token, then tb if present.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getUl()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outACloseul(ACloseul node)
	{
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getUl()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outAOpenol(AOpenol node)
	{
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getOl()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outACloseol(ACloseol node)
	{
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getOl()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outABhtml(ABhtml node)
	{
		// The html opening and closing entries become direct children of the document entry in
		// outADoc.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getHtml()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outAEhtml(AEhtml node)
	{
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getHtml()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}

	public void outABhead(ABhead node)
	{
		// Head tag entries become the first and last children of the head entry in outAHd.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getHead()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outAEhead(AEhead node)
	{
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getHead()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outABbody(ABbody node)
	{
		// Body tag entries are picked up both by outANormalBdy and by outABodyFsblock.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getBody()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outAEbody(AEbody node)
	{
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getBody()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outABfset(ABfset node)
	{
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getFrameset()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
	public void outAEfset(AEfset node)
	{
		// Frameset tag entries are used both by outAFramesetBdy and by outAFsFsblock.
		DefaultMutableTreeNode n=(DefaultMutableTreeNode)table.get(node);
		n.add(new DefaultMutableTreeNode(node.getFrameset()));
		if (node.getTb() != null)
		{ n.add(new DefaultMutableTreeNode(node.getTb())); }
	}
	
}
