/*
 * Maps a token to a small integer by double dispatch: a caller applies this visitor to a token,
 * the matching case method stores that token type's number in index, and the caller then reads
 * index. The numbers run from 0 to 38 with no gaps or repeats, so one instance can be reused for
 * token after token, because each visit overwrites the previous result.
 */
package html.parser;

import html.analysis.AnalysisAdapter;
import html.node.EOF;
import html.node.TAmp;
import html.node.TArea;
import html.node.TBang;
import html.node.TBase;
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

/**
 * Only the token types overridden below get a number; for any other node type no method here
 * writes index, so it keeps whatever the previous visit left there.
 */
class TokenIndex extends AnalysisAdapter
{
    /**
     * Holds the result of the latest visit. It is package-private so that code in the same package
     * can read it. A fresh instance starts at Java's default of 0, the same value TSpec sets, so a
     * fresh 0 cannot be told apart from a visited TSpec.
     */
    int index;

    /**
     * Each case below ignores the node's content and depends only on its runtime type, so two
     * tokens of the same type with different text get the same number.
     */
    public void caseTSpec(TSpec node)
    {
        this.index = 0;
    }

    public void caseTSemi(TSemi node)
    {
        this.index = 1;
    }

    public void caseTOpen(TOpen node)
    {
        this.index = 2;
    }

    public void caseTSctext(TSctext node)
    {
        this.index = 3;
    }

    public void caseTEscript(TEscript node)
    {
        this.index = 4;
    }

    public void caseTSlash(TSlash node)
    {
        this.index = 5;
    }

    public void caseTHtml(THtml node)
    {
        this.index = 6;
    }

    public void caseTMeta(TMeta node)
    {
        this.index = 7;
    }

    public void caseTHead(THead node)
    {
        this.index = 8;
    }

    public void caseTBody(TBody node)
    {
        this.index = 9;
    }

    public void caseTArea(TArea node)
    {
        this.index = 10;
    }
    public void caseTBase(TBase node)
    {
        this.index = 11;
    }

    public void caseTBr(TBr node)
    {
        this.index = 12;
    }

    public void caseTP(TP node)
    {
        this.index = 13;
    }

    public void caseTImg(TImg node)
    {
        this.index = 14;
    }

    public void caseTOption(TOption node)
    {
        this.index = 15;
    }

    public void caseTInput(TInput node)
    {
        this.index = 16;
    }

    public void caseTDt(TDt node)
    {
        this.index = 17;
    }

    public void caseTLi(TLi node)
    {
        this.index = 18;
    }

    public void caseTHr(THr node)
    {
        this.index = 19;
    }

    public void caseTUl(TUl node)
    {
        this.index = 20;
    }

    public void caseTOl(TOl node)
    {
        this.index = 21;
    }

    public void caseTScript(TScript node)
    {
        this.index = 22;
    }

    public void caseTH(TH node)
    {
        this.index = 23;
    }

    public void caseTFrame(TFrame node)
    {
        this.index = 24;
    }

    public void caseTFrameset(TFrameset node)
    {
        this.index = 25;
    }

    public void caseTCom(TCom node)
    {
        this.index = 26;
    }

    public void caseTDash(TDash node)
    {
        this.index = 27;
    }

    public void caseTBang(TBang node)
    {
        this.index = 28;
    }

    public void caseTCs(TCs node)
    {
        this.index = 29;
    }

    public void caseTEcom(TEcom node)
    {
        this.index = 30;
    }

    public void caseTAmp(TAmp node)
    {
        this.index = 31;
    }

    public void caseTTag(TTag node)
    {
        this.index = 32;
    }
    
    public void caseTTb(TTb node)
    {
        this.index = 33;
    }

    public void caseTTb2(TTb2 node)
    {
        this.index = 34;
    }

    public void caseTClose(TClose node)
    {
        this.index = 35;
    }

    /**
     * TWord and TNumber get 36 and 37, separate from every keyword token, so a caller can tell
     * plain words and numbers apart from tag names by index alone.
     */
    public void caseTWord(TWord node)
    {
        this.index = 36;

    }

    public void caseTNumber(TNumber node)
    {
        this.index = 37;
 
    }

    /**
     * The end-of-input token takes 38, the highest number, so the values span 0 to 38, thirty-nine
     * in all.
     */
    public void caseEOF(EOF node)
    {
        this.index = 38;
 
    }
}
