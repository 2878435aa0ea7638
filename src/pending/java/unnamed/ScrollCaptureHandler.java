/*
 * Answers a scroll-capture request for an AndroidComposeView. onScrollCapture gathers
 * ScrollCandidate entries from the semantics tree, sorts them, and hands one ScrollCaptureTarget
 * for the chosen candidate to the consumer. The isCapturing state starts false, and this handler
 * is passed to each ScrollCaptureCallback it builds. When the tree yields no candidates, the
 * consumer is never called.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Consumer;

public final class ScrollCaptureHandler {
    public final ParcelableMutableState isCapturing;

    public ScrollCaptureHandler() {
        ParcelableMutableState isCapturing = StateFactory.mutableStateOf(Boolean.FALSE);
        this.isCapturing = isCapturing;
    }

    public final void onScrollCapture(AndroidComposeView androidComposeView, SemanticsTree semanticsTree, CoroutineContext taskContext, Consumer consumer) {
        // The buffer starts with room for 16 candidates, and the visitor adds each one through a
        // bound reference to MutableVector.add.
        MutableVector mutableVector = new MutableVector(new ScrollCandidate[16]);
        Header.visitDescendants(semanticsTree.getRoot(), 0, new BoundMethodRef(1, mutableVector, MutableVector.class, "add", "add(Ljava/lang/Object;)Z", 8));
        Comparator comparator = ComposeUtils3.compareBy(new SizeSpec((byte) 9), new SizeSpec((byte) 10));
        // Only the first size slots are sorted, because content can hold unused trailing capacity;
        // two SizeSpec keys set the order.
        Arrays.sort(mutableVector.content, 0, mutableVector.size, comparator);
        int i2 = mutableVector.size;
        // The last candidate after sorting is the one that gets captured.
        ScrollCandidate candidate = (ScrollCandidate) (i2 == 0 ? null : mutableVector.content[i2 - 1]);
        if (candidate == null) {
            return;
        }
        RectBounds bounds = candidate.viewport;
        // A scope is created from the passed context and given to the callback, which then works
        // with that context.
        CoroutineScope scope = DirectionTables.createScope(taskContext);
        ScrollCaptureCallback callback = new ScrollCaptureCallback(candidate.semanticsNode, bounds, scope, this, androidComposeView);
        LayoutNode2 layoutNode2 = candidate.layoutNode;
        FloatBounds boundsInRoot = CellFlags.findRoot(layoutNode2).boundingBoxOf(layoutNode2, true);
        long topLeft = bounds.topLeft();
        Rect rect = CellFlags.toAndroidRect(Launcher.roundToRect(boundsInRoot));
        // The packed topLeft long holds x in its high 32 bits and y in its low 32 bits, so x 10
        // and y 20 arrive as (10 << 32) | 20.
        Point point = new Point((int) (topLeft >> 32), (int) (topLeft & 0xffffffffL));
        // The target rectangle is the candidate node's rounded bounding box in root coordinates,
        // while its scroll bounds are set to the viewport.
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(androidComposeView, rect, point, callback);
        scrollCaptureTarget.setScrollBounds(CellFlags.toAndroidRect(bounds));
        consumer.accept(scrollCaptureTarget);
    }
}
