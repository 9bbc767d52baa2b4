/*
 * Represents a whole parsed document as the root tree node. It holds a list of leading blocks, the
 * bhtml node, the hd node, a second block list, the bdy node, the ehtml node and a trailing
 * comment. Single children are attached through setters that keep parent links in step. The two
 * lists are typed lists, each given a cast object that requires a PBlock and reparents it to this
 * document. A document can be built from plain lists or from nested XPBlock chains, which the
 * second constructor flattens. toString, removeChild and replaceChild visit the slots in field
 * order.
 */
package html.node;

import html.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings("nls") public final class ADoc extends PDoc
{
    /**
     * Built with a Block_Cast, whose cast method accepts only PBlock values and makes this
     * document their parent.
     */
    private final LinkedList _block_ = new TypedLinkedList(new Block_Cast());
    private PBhtml _bhtml_;
    private PHd _hd_;
    /**
     * Second block list, placed between hd and bdy, with its own cast object following the same
     * rules.
     */
    private final LinkedList _block2_ = new TypedLinkedList(new Block2_Cast());
    private PBdy _bdy_;
    private PEhtml _ehtml_;
    /**
     * Trailing slot typed as PComment, so an ACommentBlock cannot be stored here.
     */
    private PComment _end_;

    public ADoc()
    {
    }

    /**
     * Both lists must be non-null, since setBlock and setBlock2 call toArray on them. Their
     * elements are appended to the initially empty lists.
     */
    public ADoc(
        @SuppressWarnings("hiding") List _block_,
        @SuppressWarnings("hiding") PBhtml _bhtml_,
        @SuppressWarnings("hiding") PHd _hd_,
        @SuppressWarnings("hiding") List _block2_,
        @SuppressWarnings("hiding") PBdy _bdy_,
        @SuppressWarnings("hiding") PEhtml _ehtml_,
        @SuppressWarnings("hiding") PComment _end_)
    {
        // Constructor
        setBlock(_block_);

        setBhtml(_bhtml_);

        setHd(_hd_);

        setBlock2(_block2_);

        setBdy(_bdy_);

        setEhtml(_ehtml_);

        setEnd(_end_);

    }

    /**
     * A null chain leaves its list empty. Any other chain must end in an X2PBlock, or the final
     * cast throws ClassCastException.
     */
    public ADoc(
        @SuppressWarnings("hiding") XPBlock _block_,
        @SuppressWarnings("hiding") PBhtml _bhtml_,
        @SuppressWarnings("hiding") PHd _hd_,
        @SuppressWarnings("hiding") XPBlock _block2_,
        @SuppressWarnings("hiding") PBdy _bdy_,
        @SuppressWarnings("hiding") PEhtml _ehtml_,
        @SuppressWarnings("hiding") PComment _end_)
    {
        // Constructor
        if(_block_ != null)
        {
            {
                // The walk starts at the outer link and adds each block at the front, so elements
                // land in reverse of traversal order. For X1(c, X1(b, X2(a))) the list goes [c],
                // then [b, c], then [a, b, c].
                XPBlock oldnode = _block_;
                while(oldnode instanceof X1PBlock)
                {
                    this._block_.addFirst(((X1PBlock) oldnode).getPBlock());
                    oldnode = ((X1PBlock) oldnode).getXPBlock();
                }
                this._block_.addFirst(((X2PBlock) oldnode).getPBlock());
            }
        }

        setBhtml(_bhtml_);

        setHd(_hd_);

        if(_block2_ != null)
        {
            {
                XPBlock oldnode = _block2_;
                while(oldnode instanceof X1PBlock)
                {
                    this._block2_.addFirst(((X1PBlock) oldnode).getPBlock());
                    oldnode = ((X1PBlock) oldnode).getXPBlock();
                }
                this._block2_.addFirst(((X2PBlock) oldnode).getPBlock());
            }
        }

        setBdy(_bdy_);

        setEhtml(_ehtml_);

        setEnd(_end_);

    }

    @Override
    public Object clone()
    {
        // Lists go through cloneList and single children through cloneNode, and the list-taking
        // constructor attaches the results to the new document.
        return new ADoc(
            cloneList(this._block_),
            (PBhtml) cloneNode(this._bhtml_),
            (PHd) cloneNode(this._hd_),
            cloneList(this._block2_),
            (PBdy) cloneNode(this._bdy_),
            (PEhtml) cloneNode(this._ehtml_),
            (PComment) cloneNode(this._end_));
    }

    /**
     * A Switch that is not an Analysis throws ClassCastException at the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADoc(this);
    }

    public LinkedList getBlock()
    {
        return this._block_;
    }

    /**
     * Appends rather than replaces, so elements already in the list stay. Iterating an array
     * snapshot keeps the loop stable even if adding an element detaches it from a list it came
     * from.
     */
    public void setBlock(List list)
    {
        Object[] objs = list.toArray();
        for(int i = 0; i < objs.length; i++)
        {
            this._block_.add(objs[i]);
        }
    }

    public PBhtml getBhtml()
    {
        return this._bhtml_;
    }

    public void setBhtml(PBhtml node)
    {
        if(this._bhtml_ != null)
        {
            this._bhtml_.parent(null);
        }

        if(node != null)
        {
            // A node moved here from another parent is removed there first, so it is held in one
            // place only.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._bhtml_ = node;
    }

    public PHd getHd()
    {
        return this._hd_;
    }

    public void setHd(PHd node)
    {
        if(this._hd_ != null)
        {
            this._hd_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._hd_ = node;
    }

    public LinkedList getBlock2()
    {
        return this._block2_;
    }

    /**
     * Same append-only rule as setBlock, applied to the second list.
     */
    public void setBlock2(List list)
    {
        Object[] objs = list.toArray();
        for(int i = 0; i < objs.length; i++)
        {
            this._block2_.add(objs[i]);
        }
    }

    public PBdy getBdy()
    {
        return this._bdy_;
    }

    public void setBdy(PBdy node)
    {
        if(this._bdy_ != null)
        {
            this._bdy_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._bdy_ = node;
    }

    public PEhtml getEhtml()
    {
        return this._ehtml_;
    }

    public void setEhtml(PEhtml node)
    {
        if(this._ehtml_ != null)
        {
            this._ehtml_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._ehtml_ = node;
    }

    public PComment getEnd()
    {
        return this._end_;
    }

    public void setEnd(PComment node)
    {
        if(this._end_ != null)
        {
            this._end_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._end_ = node;
    }

    @Override
    public String toString()
    {
        // Output follows field order: blocks, bhtml, hd, second blocks, bdy, ehtml, end.
        return ""
            + toString(this._block_)
            + toString(this._bhtml_)
            + toString(this._hd_)
            + toString(this._block2_)
            + toString(this._bdy_)
            + toString(this._ehtml_)
            + toString(this._end_);
    }

    /**
     * Slots are checked in field order, and the first hit ends the search. For the lists,
     * LinkedList.remove drops the first element equal to child and reports whether one was found.
     * The child's parent link is not reset here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._block_.remove(child))
        {
            return;
        }

        if(this._bhtml_ == child)
        {
            this._bhtml_ = null;
            return;
        }

        if(this._hd_ == child)
        {
            this._hd_ = null;
            return;
        }

        if(this._block2_.remove(child))
        {
            return;
        }

        if(this._bdy_ == child)
        {
            this._bdy_ = null;
            return;
        }

        if(this._ehtml_ == child)
        {
            this._ehtml_ = null;
            return;
        }

        if(this._end_ == child)
        {
            this._end_ = null;
            return;
        }

    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node old, @SuppressWarnings("unused") Node new_)
    {
        // Replace child
        for(ListIterator i = this._block_.listIterator(); i.hasNext();)
        {
            // On a reference match, a non-null new_ takes old's position and a null one deletes
            // the entry. Either way, old is then unlinked from this document. Unlike the single
            // slots, new_ gets no PBlock cast at this point.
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

        if(this._bhtml_ == old)
        {
            setBhtml((PBhtml) new_);
            return;
        }

        if(this._hd_ == old)
        {
            setHd((PHd) new_);
            return;
        }

        // The second list is searched only when old was not found in _block_ or in the bhtml and
        // hd slots.
        for(ListIterator i = this._block2_.listIterator(); i.hasNext();)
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

        if(this._bdy_ == old)
        {
            setBdy((PBdy) new_);
            return;
        }

        if(this._ehtml_ == old)
        {
            setEhtml((PEhtml) new_);
            return;
        }

        if(this._end_ == old)
        {
            setEnd((PComment) new_);
            return;
        }

    }

    /**
     * Prepares a value for _block_; the cast to PBlock throws ClassCastException for any other
     * type. A block whose parent is another node is removed from it and then given this document
     * as parent. A block already parented here is returned untouched, so it is not removed from
     * this document.
     */
    private class Block_Cast implements Cast
    {

        @Override
        public Object cast(@SuppressWarnings("unused") Object o)
        {
            PBlock node = (PBlock) o;

            if((node.parent() != null) &&
                (node.parent() != ADoc.this))
            {
                node.parent().removeChild(node);
            }

            // Covers both a node with no parent and one just taken from another parent.
            if((node.parent() == null) ||
                (node.parent() != ADoc.this))
            {
                node.parent(ADoc.this);
            }

            return node;
        }

    }

    /**
     * Same rules as Block_Cast, applied to elements of _block2_.
     */
    private class Block2_Cast implements Cast
    {

        @Override
        public Object cast(@SuppressWarnings("unused") Object o)
        {
            PBlock node = (PBlock) o;

            if((node.parent() != null) &&
                (node.parent() != ADoc.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != ADoc.this))
            {
                node.parent(ADoc.this);
            }

            return node;
        }

    }
}
