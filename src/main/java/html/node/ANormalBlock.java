package html.node;

import html.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Tag block: its open tag, the blocks between, and its close tag. MyParser also builds these for
 * the p, h, li, option, ul and ol blocks it rewrites.
 */
@SuppressWarnings("nls") public final class ANormalBlock extends PBlock
{
    private POpentag _opentag_;
    private final LinkedList _block_ = new TypedLinkedList(new Block_Cast());
    private PClosetag _closetag_;

    public ANormalBlock()
    {
    }

    /**
     * The list may be another node's own block list: setBlock copies it from a snapshot, so the
     * blocks that leave it on the way are all kept.
     */
    public ANormalBlock(
        @SuppressWarnings("hiding") POpentag _opentag_,
        @SuppressWarnings("hiding") List _block_,
        @SuppressWarnings("hiding") PClosetag _closetag_)
    {
        // Constructor
        setOpentag(_opentag_);

        setBlock(_block_);

        setClosetag(_closetag_);

    }

    /**
     * Flattens the left-nested chain as ADoc does; null leaves the list empty.
     */
    public ANormalBlock(
        @SuppressWarnings("hiding") POpentag _opentag_,
        @SuppressWarnings("hiding") XPBlock _block_,
        @SuppressWarnings("hiding") PClosetag _closetag_)
    {
        // Constructor
        setOpentag(_opentag_);

        if(_block_ != null)
        {
            {
                XPBlock oldnode = _block_;
                while(oldnode instanceof X1PBlock)
                {
                    this._block_.addFirst(((X1PBlock) oldnode).getPBlock());
                    oldnode = ((X1PBlock) oldnode).getXPBlock();
                }
                this._block_.addFirst(((X2PBlock) oldnode).getPBlock());
            }
        }

        setClosetag(_closetag_);

    }

    @Override
    public Object clone()
    {
        return new ANormalBlock(
            (POpentag) cloneNode(this._opentag_),
            cloneList(this._block_),
            (PClosetag) cloneNode(this._closetag_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANormalBlock(this);
    }

    public POpentag getOpentag()
    {
        return this._opentag_;
    }

    public void setOpentag(POpentag node)
    {
        if(this._opentag_ != null)
        {
            this._opentag_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._opentag_ = node;
    }

    public LinkedList getBlock()
    {
        return this._block_;
    }

    /**
     * Appends to the current contents from a toArray snapshot, as ADoc.setBlock does.
     */
    public void setBlock(List list)
    {
        Object[] objs = list.toArray();
        for(int i = 0; i < objs.length; i++)
        {
            this._block_.add(objs[i]);
        }
    }

    public PClosetag getClosetag()
    {
        return this._closetag_;
    }

    public void setClosetag(PClosetag node)
    {
        if(this._closetag_ != null)
        {
            this._closetag_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._closetag_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._opentag_)
            + toString(this._block_)
            + toString(this._closetag_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._opentag_ == child)
        {
            this._opentag_ = null;
            return;
        }

        if(this._block_.remove(child))
        {
            return;
        }

        if(this._closetag_ == child)
        {
            this._closetag_ = null;
            return;
        }

    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node old, @SuppressWarnings("unused") Node new_)
    {
        // Replace child
        if(this._opentag_ == old)
        {
            setOpentag((POpentag) new_);
            return;
        }

        for(ListIterator i = this._block_.listIterator(); i.hasNext();)
        {
            if(i.next() == old)
            {
                if(new_ != null)
                {
                    i.set(new_);
                    old.parent(null);
                    return;
                }

                i.remove();
                old.parent(null);
                return;
            }
        }

        if(this._closetag_ == old)
        {
            setClosetag((PClosetag) new_);
            return;
        }

    }

    /**
     * Casts each value to PBlock and takes it from any other parent into this block.
     */
    private class Block_Cast implements Cast
    {

        @Override
        public Object cast(@SuppressWarnings("unused") Object o)
        {
            PBlock node = (PBlock) o;

            if((node.parent() != null) &&
                (node.parent() != ANormalBlock.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != ANormalBlock.this))
            {
                node.parent(ANormalBlock.this);
            }

            return node;
        }

    }
}
