/*
 * Models a parsed closing list tag as a tree node with five token children in a fixed order: open,
 * slash, ul, tb and close. The setters keep each child's parent link pointing here and move a
 * token out of any node that held it before. Construction, cloning and replaceChild all rely on
 * them. removeChild and replaceChild locate a child by reference, toString concatenates the
 * children's text in field order, and apply sends the node to an Analysis visitor.
 */
package html.node;

import html.analysis.Analysis;

@SuppressWarnings("nls") public final class ACloseul extends PCloseul
{
    private TOpen _open_;
    private TSlash _slash_;
    private TUl _ul_;
    private TTb _tb_;
    private TClose _close_;

    /**
     * All five slots start null.
     */
    public ACloseul()
    {
    }

    /**
     * Routing every argument through its setter reparents each token and pulls it out of any node
     * it belonged to.
     */
    public ACloseul(
        @SuppressWarnings("hiding") TOpen _open_,
        @SuppressWarnings("hiding") TSlash _slash_,
        @SuppressWarnings("hiding") TUl _ul_,
        @SuppressWarnings("hiding") TTb _tb_,
        @SuppressWarnings("hiding") TClose _close_)
    {
        // Constructor
        setOpen(_open_);

        setSlash(_slash_);

        setUl(_ul_);

        setTb(_tb_);

        setClose(_close_);

    }

    @Override
    public Object clone()
    {
        // Copies come from cloneNode, and the constructor attaches them to the new node. The
        // original's children are left in place.
        return new ACloseul(
            (TOpen) cloneNode(this._open_),
            (TSlash) cloneNode(this._slash_),
            (TUl) cloneNode(this._ul_),
            (TTb) cloneNode(this._tb_),
            (TClose) cloneNode(this._close_));
    }

    /**
     * The unconditional cast means only an Analysis can visit this node; other Switch types throw
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACloseul(this);
    }

    public TOpen getOpen()
    {
        return this._open_;
    }

    public void setOpen(TOpen node)
    {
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

    public TSlash getSlash()
    {
        return this._slash_;
    }

    public void setSlash(TSlash node)
    {
        // Unlink the outgoing slash before storing the new one.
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

    public TUl getUl()
    {
        return this._ul_;
    }

    public void setUl(TUl node)
    {
        if(this._ul_ != null)
        {
            this._ul_.parent(null);
        }

        if(node != null)
        {
            // Taking a ul token that another node owns removes it from that node first, so one
            // token is never held by two parents.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._ul_ = node;
    }

    public TTb getTb()
    {
        return this._tb_;
    }

    public void setTb(TTb node)
    {
        if(this._tb_ != null)
        {
            this._tb_.parent(null);
        }

        // A null tb skips adoption and simply leaves the slot empty after the old token is
        // released.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tb_ = node;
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
        // Text is rebuilt in field order: open, slash, ul, tb, close.
        return ""
            + toString(this._open_)
            + toString(this._slash_)
            + toString(this._ul_)
            + toString(this._tb_)
            + toString(this._close_);
    }

    /**
     * Identity comparison clears the first slot holding child. The child's parent field is not
     * reset here, and an unknown child is ignored.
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

        if(this._ul_ == child)
        {
            this._ul_ = null;
            return;
        }

        if(this._tb_ == child)
        {
            this._tb_ = null;
            return;
        }

        if(this._close_ == child)
        {
            this._close_ = null;
            return;
        }

    }

    /**
     * Delegates to the matching setter, so parent links are updated for both tokens. A null new_
     * clears the slot, and a mistyped one throws ClassCastException.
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

        if(this._ul_ == old)
        {
            setUl((TUl) new_);
            return;
        }

        if(this._tb_ == old)
        {
            setTb((TTb) new_);
            return;
        }

        if(this._close_ == old)
        {
            setClose((TClose) new_);
            return;
        }

    }
}
