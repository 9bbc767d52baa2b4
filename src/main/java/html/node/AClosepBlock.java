/*
 * Represents one parsed closing-paragraph block as a tree node with four token children in a fixed
 * order: open, slash, p and close. Each child keeps a parent link back to this node. The setters
 * attach children, and the constructor, clone and replaceChild all go through them. Because it is
 * a PBlock, an instance can sit in ADoc's block lists. toString joins the children's text in field
 * order, and apply passes the node to an Analysis visitor.
 */
package html.node;

import html.analysis.Analysis;

@SuppressWarnings("nls") public final class AClosepBlock extends PBlock
{
    private TOpen _open_;
    private TSlash _slash_;
    private TP _p_;
    private TClose _close_;

    /**
     * Leaves every child null; fill them later through the setters.
     */
    public AClosepBlock()
    {
    }

    public AClosepBlock(
        @SuppressWarnings("hiding") TOpen _open_,
        @SuppressWarnings("hiding") TSlash _slash_,
        @SuppressWarnings("hiding") TP _p_,
        @SuppressWarnings("hiding") TClose _close_)
    {
        // Constructor
        setOpen(_open_);

        setSlash(_slash_);

        setP(_p_);

        setClose(_close_);

    }

    @Override
    public Object clone()
    {
        // Builds a new node from each child passed through cloneNode. The four-argument
        // constructor then makes the new node the parent of what comes back, and this node's own
        // children stay attached here.
        return new AClosepBlock(
            (TOpen) cloneNode(this._open_),
            (TSlash) cloneNode(this._slash_),
            (TP) cloneNode(this._p_),
            (TClose) cloneNode(this._close_));
    }

    /**
     * The cast is unconditional, so a Switch that is not an Analysis throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAClosepBlock(this);
    }

    public TOpen getOpen()
    {
        return this._open_;
    }

    public void setOpen(TOpen node)
    {
        // Detach the current token first, so a replaced child no longer claims this node as its
        // parent.
        if(this._open_ != null)
        {
            this._open_.parent(null);
        }

        if(node != null)
        {
            // A token has one parent at a time, so taking it from another node clears that node's
            // slot through removeChild. Passing the token already held here does no harm, since
            // its parent was just set to null above and no removal happens.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._open_ = node;
    }

    public TSlash getSlash()
    {
        return this._slash_;
    }

    public void setSlash(TSlash node)
    {
        if(this._slash_ != null)
        {
            this._slash_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._slash_ = node;
    }

    public TP getP()
    {
        return this._p_;
    }

    public void setP(TP node)
    {
        if(this._p_ != null)
        {
            this._p_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._p_ = node;
    }

    public TClose getClose()
    {
        return this._close_;
    }

    public void setClose(TClose node)
    {
        if(this._close_ != null)
        {
            this._close_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._close_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._open_)
            + toString(this._slash_)
            + toString(this._p_)
            + toString(this._close_);
    }

    /**
     * Compares by reference and clears only the first matching slot. The child's parent link is
     * left for the caller to reset, and a child not held here changes nothing.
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

        if(this._slash_ == child)
        {
            this._slash_ = null;
            return;
        }

        if(this._p_ == child)
        {
            this._p_ = null;
            return;
        }

        if(this._close_ == child)
        {
            this._close_ = null;
            return;
        }

    }

    /**
     * Hands new_ to the setter of the slot that held old, which detaches old and adopts new_. A
     * token of the wrong type throws ClassCastException, and a null new_ just empties the slot.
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

        if(this._slash_ == old)
        {
            setSlash((TSlash) new_);
            return;
        }

        if(this._p_ == old)
        {
            setP((TP) new_);
            return;
        }

        if(this._close_ == old)
        {
            setClose((TClose) new_);
            return;
        }

    }
}
