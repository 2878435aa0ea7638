package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view that holds composed content: once it is attached and has content, it makes an owner view
 * as its only child (ComposeHostSetup.composeInto) and composes into it; detached from the window,
 * it disposes the composition. The composition's parent is the context set on it, else the main
 * recomposer.
 */
public abstract class ComposeParent extends ViewGroup {
    public CompositionContext parentContext;
    public ComposeViewContext composeViewContext;
    public WrappedComposition composition;

    protected ComposeParent(Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * The content composed, or null while there is none.
     */
    protected abstract RestartableLambda getContent();

    public final void setParentCompositionContext(CompositionContext parent) {
        if (this.parentContext != parent) {
            this.parentContext = parent;
            // A composition made under the old parent is made again under the new one.
            if (this.composition != null) {
                disposeComposition();
                if (isAttachedToWindow()) {
                    ensureCompositionCreated();
                }
            }
        }
    }

    public final ComposeViewContext getComposeViewContext$ui() {
        return this.composeViewContext;
    }

    protected final void ensureCompositionCreated() {
        RestartableLambda content = getContent();
        if (this.composition != null || content == null) {
            return;
        }
        ComposeViewContext context = this.composeViewContext;
        if (context == null || context.compositionContext != resolveParentCompositionContext()) {
            context = new ComposeViewContext(resolveParentCompositionContext());
        }
        this.composition = ComposeHostSetup.composeInto(this, context, content);
        this.composeViewContext = context;
    }

    private CompositionContext resolveParentCompositionContext() {
        return this.parentContext != null ? this.parentContext : Recomposer.getMain();
    }

    public final void disposeComposition() {
        WrappedComposition composition = this.composition;
        if (composition != null) {
            this.composition = null;
            composition.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureCompositionCreated();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }

    /**
     * The owner view is measured in the specs' modes with the padding taken off, so content set
     * on a view of fixed size gets that size exactly.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingTop() + getPaddingBottom();
        child.measure(
                MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - horizontal), MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - vertical), MeasureSpec.getMode(heightMeasureSpec)));
        setMeasuredDimension(child.getMeasuredWidth() + horizontal, child.getMeasuredHeight() + vertical);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(), bottom - top - getPaddingBottom());
        }
    }
}
