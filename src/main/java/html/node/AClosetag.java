/*
 * Represents a parsed closing tag as a tree node whose six token children are kept in order: open,
 * slash, tag, number, tb and close. Every child records this node as its parent. The per-child
 * setters do the attaching and are shared by the constructor, clone and replaceChild, so parent
 * links stay in step with the fields. toString rebuilds the text by joining the children in that
 * same order, and apply dispatches to caseAClosetag on an Analysis visitor.
 */
package html.node;

import html.analysis.Analysis;

@SuppressWarnings("nls") public final class AClosetag extends PClosetag
{
    private TOpen _open_;
    private TSlash _slash_;
    private TTag _tag_;
    private TNumber _number_;
    private TTb _tb_;
    private TClose _close_;

    /**
     * Creates an empty tag with all six slots null.
     */
    public AClosetag()
    {
    }

    /**
     * Each argument passes through its setter, so a token still attached to another node is moved
     * here rather than shared.
     */
    public AClosetag(
        @SuppressWarnings("hiding") TOpen _open_,
        @SuppressWarnings("hiding") TSlash _slash_,
        @SuppressWarnings("hiding") TTag _tag_,
        @SuppressWarnings("hiding") TNumber _number_,
        @SuppressWarnings("hiding") TTb _tb_,
        @SuppressWarnings("hiding") TClose _close_)
    {
        // Constructor
        setOpen(_open_);

        setSlash(_slash_);

        setTag(_tag_);

        setNumber(_number_);

        setTb(_tb_);

        setClose(_close_);

    }

    @Override
    public Object clone()
    {
        // Each child is run through cloneNode, and the six-argument constructor makes the copy the
        // parent of the results. This node keeps its own children.
        return new AClosetag(
            (TOpen) cloneNode(this._open_),
            (TSlash) cloneNode(this._slash_),
            (TTag) cloneNode(this._tag_),
            (TNumber) cloneNode(this._number_),
            (TTb) cloneNode(this._tb_),
            (TClose) cloneNode(this._close_));
    }

    /**
     * Any Switch that is not an Analysis fails the cast with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAClosetag(this);
    }

    public TOpen getOpen()
    {
        return this._open_;
    }

    public void setOpen(TOpen node)
    {
        // Clearing the outgoing token's parent first keeps it from pointing back at a node that no
        // longer holds it.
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

    public TTag getTag()
    {
        return this._tag_;
    }

    public void setTag(TTag node)
    {
        if(this._tag_ != null)
        {
            this._tag_.parent(null);
        }

        if(node != null)
        {
            // Moving a token between nodes: its former parent drops it through removeChild before
            // this node adopts it. For example, if the tag token belongs to another AClosetag,
            // that node's getTag then returns null and this one's returns the token.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tag_ = node;
    }

    public TNumber getNumber()
    {
        return this._number_;
    }

    public void setNumber(TNumber node)
    {
        if(this._number_ != null)
        {
            this._number_.parent(null);
        }

        // With a null argument the outer check is skipped, so the call only detaches the old
        // number token and leaves the slot empty.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._number_ = node;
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
        // The leading empty string makes each + a String concatenation, and the children appear in
        // field order.
        return ""
            + toString(this._open_)
            + toString(this._slash_)
            + toString(this._tag_)
            + toString(this._number_)
            + toString(this._tb_)
            + toString(this._close_);
    }

    /**
     * Looks for child by reference in field order and nulls only the first slot that holds it. The
     * removed token's parent link is not touched here, and a child that is not found leaves the
     * node as it was.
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

        if(this._tag_ == child)
        {
            this._tag_ = null;
            return;
        }

        if(this._number_ == child)
        {
            this._number_ = null;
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
     * Finds the slot holding old by reference and passes new_ to that slot's setter, so old is
     * detached and new_ adopted. A token of the wrong type throws ClassCastException, and no match
     * leaves the node unchanged.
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

        if(this._tag_ == old)
        {
            setTag((TTag) new_);
            return;
        }

        if(this._number_ == old)
        {
            setNumber((TNumber) new_);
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
