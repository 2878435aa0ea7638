package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * The owner view's child that holds the Android views hosted in the layout tree (HostView), and
 * the two maps that let a holder find its layout node and a node its holder. Each holder is
 * measured by its node's measure policy and laid out where its node is placed; this group only
 * keeps them in the view hierarchy so they attach, draw and take input.
 */
public final class ViewsHandler extends ViewGroup {
    private final HashMap holderToLayoutNode = new HashMap();
    private final HashMap layoutNodeToHolder = new HashMap();

    public ViewsHandler(Context context) {
        super(context);
        setClipChildren(false);
    }

    public final HashMap getHolderToLayoutNode() {
        return this.holderToLayoutNode;
    }

    public final HashMap getLayoutNodeToHolder() {
        return this.layoutNodeToHolder;
    }

    /**
     * Takes the owner's size; the holders keep the sizes their nodes measured them to.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * The holders stay where their nodes' placement put them.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View holder = getChildAt(i);
            holder.layout(holder.getLeft(), holder.getTop(), holder.getRight(), holder.getBottom());
        }
    }

    /**
     * A holder's layout request goes to its node (HostView.requestLayout); the group itself needs
     * no new pass of the owner for it.
     */
    @Override
    public void requestLayout() {
        cleanupLayoutState(this);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
