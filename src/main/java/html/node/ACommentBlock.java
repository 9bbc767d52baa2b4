/*
 * Holds a comment as a block-level tree node with the same three token children as AComment: open,
 * com and cs. Because it is typed as a PBlock, it can be an element of ADoc's block lists.
 * Children are attached through the setters, which keep parent links matching the fields.
 * removeChild and replaceChild find a child by reference.
 */
package html.node;

import html.analysis.Analysis;

@SuppressWarnings("nls") public final class ACommentBlock extends PBlock
{
    private TOpen _open_;
    private TCom _com_;
    private TCs _cs_;

    /**
     * All three slots start null until set.
     */
    public ACommentBlock()
    {
    }

    public ACommentBlock(
        @SuppressWarnings("hiding") TOpen _open_,
        @SuppressWarnings("hiding") TCom _com_,
        @SuppressWarnings("hiding") TCs _cs_)
    {
        // Constructor
        setOpen(_open_);

        setCom(_com_);

        setCs(_cs_);

    }

    @Override
    public Object clone()
    {
        // cloneNode supplies each child copy, and the constructor reparents the copies to the new
        // block.
        return new ACommentBlock(
            (TOpen) cloneNode(this._open_),
            (TCom) cloneNode(this._com_),
            (TCs) cloneNode(this._cs_));
    }

    /**
     * Dispatches to caseACommentBlock, not caseAComment, so visitors can handle the block form
     * separately. A non-Analysis Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACommentBlock(this);
    }

    public TOpen getOpen()
    {
        return this._open_;
    }

    public void setOpen(TOpen node)
    {
        // Detach the old token first, so it does not keep pointing at this block.
        if(this._open_ != null)
        {
            this._open_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._open_ = node;
    }

    public TCom getCom()
    {
        return this._com_;
    }

    public void setCom(TCom node)
    {
        if(this._com_ != null)
        {
            this._com_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._com_ = node;
    }

    public TCs getCs()
    {
        return this._cs_;
    }

    public void setCs(TCs node)
    {
        if(this._cs_ != null)
        {
            this._cs_.parent(null);
        }

        // A token owned elsewhere is removed from that owner before this block adopts it.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._cs_ = node;
    }

    @Override
    public String toString()
    {
        // Concatenates open, com and cs in that order.
        return ""
            + toString(this._open_)
            + toString(this._com_)
            + toString(this._cs_);
    }

    /**
     * Reference comparison clears only the first matching slot, without touching the token's
     * parent link.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._open_ == child)
        {
            this._open_ = null;
            return;
        }

        if(this._com_ == child)
        {
            this._com_ = null;
            return;
        }

        if(this._cs_ == child)
        {
            this._cs_ = null;
            return;
        }

    }

    /**
     * Replacement goes through the setters; a null new_ empties the slot, and a mistyped one
     * throws ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node old, @SuppressWarnings("unused") Node new_)
    {
        // Replace child
        if(this._open_ == old)
        {
            setOpen((TOpen) new_);
            return;
        }

        if(this._com_ == old)
        {
            setCom((TCom) new_);
            return;
        }

        if(this._cs_ == old)
        {
            setCs((TCs) new_);
            return;
        }

    }
}
