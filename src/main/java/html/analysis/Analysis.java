/*
 * Declares a visitor contract over the syntax tree: one case method for each node class the parser
 * builds, from the root Start through the A-prefixed classes to the T-prefixed tokens and EOF. It
 * also declares two separate per-node value slots, in and out, that a pass can read and write
 * while it walks. AnalysisAdapter implements every method with a do-nothing default, so a concrete
 * pass overrides only the cases it needs.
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
import html.node.Switch;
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

public interface Analysis extends Switch
{
    /**
     * Returns the value last attached to node with setIn; in AnalysisAdapter the answer is null
     * both when nothing was attached and when the slot was cleared.
     */
    Object getIn(Node node);
    /**
     * Attaches o to node as its in value; in AnalysisAdapter a null o removes any earlier value
     * instead of storing null.
     */
    void setIn(Node node, Object o);
    /**
     * Reads a second slot that is kept apart from in, so the same node can hold different in and
     * out values at once.
     */
    Object getOut(Node node);
    /**
     * Stores the out value for node, or clears it when o is null, without touching its in value.
     */
    void setOut(Node node, Object o);

    /**
     * Case for the tree's root; Translator gets a Start back from parse and calls apply on it with
     * a visitor.
     */
    void caseStart(Start node);
    /**
     * Each case from here to caseAEfset takes one node class; adding a node class means adding a
     * method here and one in AnalysisAdapter, which is not abstract and would no longer compile
     * otherwise.
     */
    void caseADoc(ADoc node);
    void caseAHd(AHd node);
    void caseANormalBdy(ANormalBdy node);
    void caseAFramesetBdy(AFramesetBdy node);
    void caseANormalBlock(ANormalBlock node);
    void caseAUlBlock(AUlBlock node);
    void caseAMixedBlock(AMixedBlock node);
    void caseAImgBlock(AImgBlock node);
    void caseACommentBlock(ACommentBlock node);
    void caseAHrBlock(AHrBlock node);
    void caseAFrameBlock(AFrameBlock node);
    void caseAAreaBlock(AAreaBlock node);
    void caseAOpenheaderBlock(AOpenheaderBlock node);
    void caseACloseheaderBlock(ACloseheaderBlock node);
    void caseAOpenpBlock(AOpenpBlock node);
    void caseABaseBlock(ABaseBlock node);
    void caseADoctypeBlock(ADoctypeBlock node);
    void caseAOpenmetaBlock(AOpenmetaBlock node);
    void caseAClosepBlock(AClosepBlock node);
    void caseALiBlock(ALiBlock node);
    void caseACloseliBlock(ACloseliBlock node);
    void caseAOpenoptBlock(AOpenoptBlock node);
    void caseACloseoptBlock(ACloseoptBlock node);
    void caseAInputBlock(AInputBlock node);
    void caseAScriptBlock(AScriptBlock node);
    void caseABreakBlock(ABreakBlock node);
    void caseAOlBlock(AOlBlock node);
    void caseAFsFsblock(AFsFsblock node);
    void caseANormalFsblock(ANormalFsblock node);
    void caseABodyFsblock(ABodyFsblock node);
    void caseAOpentag(AOpentag node);
    void caseAClosetag(AClosetag node);
    void caseAComment(AComment node);
    void caseABscript(ABscript node);
    void caseAScr(AScr node);
    void caseAOpenul(AOpenul node);
    void caseACloseul(ACloseul node);
    void caseAOpenol(AOpenol node);
    void caseACloseol(ACloseol node);
    void caseABhtml(ABhtml node);
    void caseAEhtml(AEhtml node);
    void caseABhead(ABhead node);
    void caseAEhead(AEhead node);
    void caseABbody(ABbody node);
    void caseAEbody(AEbody node);
    void caseABfset(ABfset node);
    void caseAEfset(AEfset node);
    /**
     * Cases from here down take the token classes, each named with a T prefix.
     */
    void caseTBlank(TBlank node);
    void caseTSpec(TSpec node);
    void caseTSemi(TSemi node);
    void caseTOpen(TOpen node);
    void caseTSctext(TSctext node);
    void caseTEscript(TEscript node);
    void caseTSlash(TSlash node);
    void caseTHtml(THtml node);
    void caseTMeta(TMeta node);
    void caseTHead(THead node);
    void caseTBody(TBody node);
    void caseTArea(TArea node);
    void caseTBase(TBase node);
    void caseTBr(TBr node);
    void caseTP(TP node);
    void caseTImg(TImg node);
    void caseTOption(TOption node);
    void caseTInput(TInput node);
    void caseTDt(TDt node);
    void caseTLi(TLi node);
    void caseTHr(THr node);
    void caseTUl(TUl node);
    void caseTOl(TOl node);
    void caseTScript(TScript node);
    void caseTH(TH node);
    void caseTFrame(TFrame node);
    void caseTFrameset(TFrameset node);
    void caseTCom(TCom node);
    void caseTDash(TDash node);
    void caseTBang(TBang node);
    void caseTCs(TCs node);
    void caseTEcom(TEcom node);
    void caseTAmp(TAmp node);
    void caseTTag(TTag node);
    void caseTTb(TTb node);
    void caseTBad(TBad node);
    void caseTTb2(TTb2 node);
    void caseTClose(TClose node);
    void caseTWord(TWord node);
    void caseTNumber(TNumber node);
    /**
     * The end-of-input marker gets its own case, separate from the token cases above.
     */
    void caseEOF(EOF node);
}
