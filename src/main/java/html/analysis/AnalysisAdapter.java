/*
 * Gives every Analysis method a working default. The in and out slots live in two Hashtables keyed
 * by node, and neither table is created until its first setIn or setOut. Every case method
 * forwards its node to defaultCase, which does nothing. A pass subclasses this class, overrides
 * the cases it needs, and can override defaultCase to handle all remaining node kinds in one
 * place.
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
import html.node.EOF;
import html.node.Node;
import html.node.Start;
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

import java.util.Hashtable;

/**
 * Stored values stay in an instance until they are cleared with null, so reusing one instance for
 * a second walk exposes the first walk's in and out values.
 */
public class AnalysisAdapter implements Analysis
{
    /**
     * Maps each node to its in value and stays null until the first setIn; it never holds null
     * values, because setIn removes the key instead.
     */
    private Hashtable in;
    /**
     * Maps each node to its out value and is created by the first setOut; it is kept apart from in
     * so each node can hold both.
     */
    private Hashtable out;

    /**
     * Returns null both before any setIn and for a node with no entry, so a caller cannot tell an
     * unset slot from one cleared with null.
     */
    public Object getIn(Node node)
    {
        // Answering null here avoids touching the missing table; once the table exists,
        // Hashtable.get throws NullPointerException for a null node.
        if(this.in == null)
        {
            return null;
        }

        return this.in.get(node);
    }

    /**
     * Example: setIn(n, "x") makes getIn(n) return "x"; a later setIn(n, null) removes the entry,
     * so getIn(n) returns null again.
     */
    public void setIn(Node node, Object o)
    {
        if(this.in == null)
        {
            // Starts at capacity 1; Hashtable grows itself as more nodes are added.
            this.in = new Hashtable(1);
        }

        // Hashtable.put throws NullPointerException on a null value, so a null value is turned
        // into a removal, which makes null the way to clear a slot.
        if(o != null)
        {
            this.in.put(node, o);
        }
        else
        {
            // Removing a node that has no entry changes nothing; a null node throws
            // NullPointerException here, as it does in put.
            this.in.remove(node);
        }
    }

    /**
     * Same lookup as getIn, made against the out table, and it also answers null before the table
     * exists.
     */
    public Object getOut(Node node)
    {
        if(this.out == null)
        {
            return null;
        }

        return this.out.get(node);
    }

    /**
     * Follows the same rules as setIn: the table is created on first use, a null value removes the
     * entry, and a null node throws NullPointerException.
     */
    public void setOut(Node node, Object o)
    {
        if(this.out == null)
        {
            this.out = new Hashtable(1);
        }

        if(o != null)
        {
            this.out.put(node, o);
        }
        else
        {
            this.out.remove(node);
        }
    }

    /**
     * Every case method below has this shape: it passes the node unchanged to defaultCase, so with
     * no overrides a visit to any node does nothing and leaves both tables untouched.
     */
    public void caseStart(Start node)
    {
        defaultCase(node);
    }

    public void caseADoc(ADoc node)
    {
        defaultCase(node);
    }

    public void caseAHd(AHd node)
    {
        defaultCase(node);
    }

    public void caseANormalBdy(ANormalBdy node)
    {
        defaultCase(node);
    }

    public void caseAFramesetBdy(AFramesetBdy node)
    {
        defaultCase(node);
    }

    public void caseANormalBlock(ANormalBlock node)
    {
        defaultCase(node);
    }

    public void caseAUlBlock(AUlBlock node)
    {
        defaultCase(node);
    }

    public void caseAMixedBlock(AMixedBlock node)
    {
        defaultCase(node);
    }

    public void caseAImgBlock(AImgBlock node)
    {
        defaultCase(node);
    }

    public void caseACommentBlock(ACommentBlock node)
    {
        defaultCase(node);
    }

    public void caseAHrBlock(AHrBlock node)
    {
        defaultCase(node);
    }

    public void caseAFrameBlock(AFrameBlock node)
    {
        defaultCase(node);
    }

    public void caseAAreaBlock(AAreaBlock node)
    {
        defaultCase(node);
    }

    public void caseAOpenheaderBlock(AOpenheaderBlock node)
    {
        defaultCase(node);
    }

    public void caseACloseheaderBlock(ACloseheaderBlock node)
    {
        defaultCase(node);
    }

    public void caseAOpenpBlock(AOpenpBlock node)
    {
        defaultCase(node);
    }

    public void caseABaseBlock(ABaseBlock node)
    {
        defaultCase(node);
    }

    public void caseADoctypeBlock(ADoctypeBlock node)
    {
        defaultCase(node);
    }

    public void caseAOpenmetaBlock(AOpenmetaBlock node)
    {
        defaultCase(node);
    }

    public void caseAClosepBlock(AClosepBlock node)
    {
        defaultCase(node);
    }

    public void caseALiBlock(ALiBlock node)
    {
        defaultCase(node);
    }

    public void caseACloseliBlock(ACloseliBlock node)
    {
        defaultCase(node);
    }

    public void caseAOpenoptBlock(AOpenoptBlock node)
    {
        defaultCase(node);
    }

    public void caseACloseoptBlock(ACloseoptBlock node)
    {
        defaultCase(node);
    }

    public void caseAInputBlock(AInputBlock node)
    {
        defaultCase(node);
    }

    public void caseAScriptBlock(AScriptBlock node)
    {
        defaultCase(node);
    }

    public void caseABreakBlock(ABreakBlock node)
    {
        defaultCase(node);
    }

    public void caseAOlBlock(AOlBlock node)
    {
        defaultCase(node);
    }

    public void caseAFsFsblock(AFsFsblock node)
    {
        defaultCase(node);
    }

    public void caseANormalFsblock(ANormalFsblock node)
    {
        defaultCase(node);
    }

    public void caseABodyFsblock(ABodyFsblock node)
    {
        defaultCase(node);
    }

    /**
     * Overriding a single case such as this one replaces only this forwarding; every other node
     * kind still reaches defaultCase.
     */
    public void caseAOpentag(AOpentag node)
    {
        defaultCase(node);
    }

    public void caseAClosetag(AClosetag node)
    {
        defaultCase(node);
    }

    public void caseAComment(AComment node)
    {
        defaultCase(node);
    }

    public void caseABscript(ABscript node)
    {
        defaultCase(node);
    }

    public void caseAScr(AScr node)
    {
        defaultCase(node);
    }

    public void caseAOpenul(AOpenul node)
    {
        defaultCase(node);
    }

    public void caseACloseul(ACloseul node)
    {
        defaultCase(node);
    }

    public void caseAOpenol(AOpenol node)
    {
        defaultCase(node);
    }

    public void caseACloseol(ACloseol node)
    {
        defaultCase(node);
    }

    public void caseABhtml(ABhtml node)
    {
        defaultCase(node);
    }

    public void caseAEhtml(AEhtml node)
    {
        defaultCase(node);
    }

    public void caseABhead(ABhead node)
    {
        defaultCase(node);
    }

    public void caseAEhead(AEhead node)
    {
        defaultCase(node);
    }

    public void caseABbody(ABbody node)
    {
        defaultCase(node);
    }

    public void caseAEbody(AEbody node)
    {
        defaultCase(node);
    }

    public void caseABfset(ABfset node)
    {
        defaultCase(node);
    }

    public void caseAEfset(AEfset node)
    {
        defaultCase(node);
    }

    /**
     * Token cases follow the same forwarding rule as the node cases above.
     */
    public void caseTBlank(TBlank node)
    {
        defaultCase(node);
    }

    public void caseTSpec(TSpec node)
    {
        defaultCase(node);
    }

    public void caseTSemi(TSemi node)
    {
        defaultCase(node);
    }

    public void caseTOpen(TOpen node)
    {
        defaultCase(node);
    }

    public void caseTSctext(TSctext node)
    {
        defaultCase(node);
    }

    public void caseTEscript(TEscript node)
    {
        defaultCase(node);
    }

    public void caseTSlash(TSlash node)
    {
        defaultCase(node);
    }

    public void caseTHtml(THtml node)
    {
        defaultCase(node);
    }

    public void caseTMeta(TMeta node)
    {
        defaultCase(node);
    }

    public void caseTHead(THead node)
    {
        defaultCase(node);
    }

    public void caseTBody(TBody node)
    {
        defaultCase(node);
    }

    public void caseTArea(TArea node)
    {
        defaultCase(node);
    }

    public void caseTBase(TBase node)
    {
        defaultCase(node);
    }

    public void caseTBr(TBr node)
    {
        defaultCase(node);
    }

    public void caseTP(TP node)
    {
        defaultCase(node);
    }

    public void caseTImg(TImg node)
    {
        defaultCase(node);
    }

    public void caseTOption(TOption node)
    {
        defaultCase(node);
    }

    public void caseTInput(TInput node)
    {
        defaultCase(node);
    }

    public void caseTDt(TDt node)
    {
        defaultCase(node);
    }

    public void caseTLi(TLi node)
    {
        defaultCase(node);
    }

    public void caseTHr(THr node)
    {
        defaultCase(node);
    }

    public void caseTUl(TUl node)
    {
        defaultCase(node);
    }

    public void caseTOl(TOl node)
    {
        defaultCase(node);
    }

    public void caseTScript(TScript node)
    {
        defaultCase(node);
    }

    public void caseTH(TH node)
    {
        defaultCase(node);
    }

    public void caseTFrame(TFrame node)
    {
        defaultCase(node);
    }

    public void caseTFrameset(TFrameset node)
    {
        defaultCase(node);
    }

    public void caseTCom(TCom node)
    {
        defaultCase(node);
    }

    public void caseTDash(TDash node)
    {
        defaultCase(node);
    }

    public void caseTBang(TBang node)
    {
        defaultCase(node);
    }

    public void caseTCs(TCs node)
    {
        defaultCase(node);
    }

    public void caseTEcom(TEcom node)
    {
        defaultCase(node);
    }

    public void caseTAmp(TAmp node)
    {
        defaultCase(node);
    }

    public void caseTTag(TTag node)
    {
        defaultCase(node);
    }

    public void caseTTb(TTb node)
    {
        defaultCase(node);
    }

    public void caseTBad(TBad node)
    {
        defaultCase(node);
    }

    public void caseTTb2(TTb2 node)
    {
        defaultCase(node);
    }

    public void caseTClose(TClose node)
    {
        defaultCase(node);
    }

    public void caseTWord(TWord node)
    {
        defaultCase(node);
    }

    public void caseTNumber(TNumber node)
    {
        defaultCase(node);
    }

    /**
     * End of input forwards like every other case, so a pass that must act after the last token
     * either overrides this method or checks for EOF in defaultCase.
     */
    public void caseEOF(EOF node)
    {
        defaultCase(node);
    }

    /**
     * Fallback for every case that is not overridden; its empty body makes this adapter do nothing
     * by default, and because it takes any Node one override can handle every node kind, for
     * example to count all nodes visited.
     */
    public void defaultCase(Node node)
    {
    }
}
