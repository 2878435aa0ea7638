/*
 * A view group that takes no space and does no layout. It measures to 0 by 0, has an empty
 * onLayout, and its empty requestLayout stops layout requests here. On creation it adds one
 * HiddenItemView, recorded in both lists, turns off child clipping, starts currentStep at 1 and
 * sets hide_in_inspector_tag to true.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.rm.interchange.R;

import java.util.ArrayList;

public final class HiddenContainerView extends ViewGroup {

    public final byte edgeWidth;
    public final ArrayList itemViews;
    public final ArrayList itemViewList;
    public final ViewTracker tracker;
    public int currentStep;

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int width, int height) {
        this.setMeasuredDimension(0, 0);
    }

    public HiddenContainerView(Context context) {
        super(context);
        this.edgeWidth = 5;
        this.itemViews = new ArrayList();
        this.itemViewList = new ArrayList();
        this.tracker = new ViewTracker();
        this.setClipChildren(false);
        HiddenItemView itemView = new HiddenItemView(context);
        this.addView(itemView);
        this.itemViews.add(itemView);
        this.itemViewList.add(itemView);
        this.currentStep = 1;
        this.setTag(R.id.hide_in_inspector_tag, true);
    }
}
