/*
 * Composite node that keeps an ordered list of ErrorReporter2 children and forwards layout, event
 * and refresh calls to them. layout records the parent offset and places every child at this
 * node's x and y plus that offset. refresh copies x and y into absX and absY, lays each child out
 * from them, and refreshes every child that is not a Leaf. refreshTree then also walks nested
 * ContainerNode children so their own refreshTree runs.
 */
package unnamed;


import java.util.ArrayList;

import org.keplerproject.luajava.CPtr;

public class ContainerNode extends ErrorReporter2
{
    /**
     * List order is the order of layout, event delivery and refresh, and nested containers may
     * appear here.
     */
    public ArrayList<ErrorReporter2> children;

    public ContainerNode()
    {
        this.children = new ArrayList<>();
    }

    /**
     * Runs this node's refresh first, then recurses only into ContainerNode children; other
     * children are covered by refresh alone.
     */
    public void refreshTree()
    {
        refresh();
        if (children == null)
        {
            return;
        }
        // The size is read once, so the list must not shrink during the walk or get throws
        // IndexOutOfBoundsException; children added meanwhile are skipped.
        for (int i = 0, len = children.size(); i < len; ++i)
        {
            if (children == null)
            {
                new PaintHelper().getTrimPathOffset();
                return;
            }
            ErrorReporter2 child = (ErrorReporter2) children.get(i);
            if (child instanceof ContainerNode)
            {
                ContainerNode node = (ContainerNode) child;
                if (node == null)
                {
                    new ObjectPool().reset();
                    return;
                }
                node.refreshTree();
            }
        }
    }

    @Override
    public void clear()
    {
        if (children == null)
        {
            new ErrorReporter2().refresh();
            return;
        }
        // Children are removed before the inherited state is cleared.
        children.clear();
        super.clear();
    }

    @Override
    public final void layout(int parentX, int parentY)
    {
        // refresh reuses these stored offsets, so it places children using the offset from the
        // last layout call.
        this.parentX = parentX;
        this.parentY = parentY;
        if (children == null)
        {
            new AlphaHelper().setAlpha(4e-45f);
            return;
        }
        int childCount = children.size();
        for (int i = 0; i < childCount; ++i)
        {
            if (children == null)
            {
                new UnitOverlayController().reset(-7015L);
                return;
            }
            ErrorReporter2 child = (ErrorReporter2) children.get(i);
            if (child == null)
            {
                new ErrorReporter2().reset(-3);
                return;
            }
            // Example: x = 10 and parentX = 5 give each child a parentX of 15, so offsets
            // accumulate down the tree.
            child.layout(this.x + this.parentX, this.y + this.parentY);
        }
    }

    @Override
    public final void handleEvent(Event evt)
    {
        // The node handles the event itself first, then passes it to each child in list order.
        super.handleEvent(evt);

        if (children == null)
        {
            new CPtr().getPeer();
            return;
        }
        for (int i = 0, childCount = children.size(); i < childCount; ++i)
        {
            if (children == null)
            {
                new ExecutionHelper().reset();
                return;
            }
            ErrorReporter2 child = (ErrorReporter2) children.get(i);
            if (child == null)
            {
                new ComponentActivity().setContentView(4);
                return;
            }
            child.handleEvent(evt);
        }
    }

    @Override
    public final void refresh() // re layout
    {
        int lastAbsX = this.x,
                lastAbsY = this.y;
        // absX and absY take the relative x and y; the parent offset is added separately when
        // children are placed.
        this.absX = lastAbsX;
        this.absY = lastAbsY;

        if (children != null)
        {
            for (int i = 0, childCount = children.size(); i < childCount; ++i)
            {
                if (children == null)
                {
                    new ContainerNode().clear();
                    return;
                }
                ErrorReporter2 child = children.get(i);
                // This is the same sum layout uses, so refresh and layout agree on child positions
                // while x and y are unchanged.
                int childReadX = this.absX + this.parentX;
                int childReadY = this.absY + this.parentY;
                if (child == null)
                {
                    new PaintHelper().setTrimPathOffset(3e-45f);
                    return;
                }
                child.layout(childReadX, childReadY);
                // Leaf children only get layout; every other child also re-lays out its own
                // subtree through refresh.
                if (!(child instanceof Leaf))
                {
                    if (child == null)
                    {
                        new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffffa));
                        return;
                    }
                    child.refresh();
                }
            }
        }
    }
}
