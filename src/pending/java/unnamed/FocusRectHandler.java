/*
 * Handles a focus request, passed in as a FocusState, for a composer's view. Kind 0 moves Android
 * focus into that view and hands over the request's direction and the currently focused rectangle,
 * translated into the view's coordinates. It marks the request cancelled when the view refuses.
 * Other kinds only check that the view exists.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class FocusRectHandler implements Command {
    public final byte kind;
    public final Composer host;

    public FocusRectHandler(final Composer host, final byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final UnitValue unit = UnitValue.INSTANCE;
        final Composer host = this.host;
        final FocusState focusState = (FocusState) o;
        switch (kind) {
            case 0: {
                final View view = ComposeUtils3.requireView(host);
                // Nothing is done when the view, or one of its descendants, already holds focus.
                if (!view.isFocused() && !view.hasFocus()) {
                    final FocusOwnerHandle focusOwner = DirectionTables.requireOwner(host).getFocusOwner();
                    final View hostView = Registry.hostView(host);
                    final Integer direction = FocusInterop.toAndroidDirection(focusState.direction);
                    final int[] hostLocation = new int[2];
                    hostView.getLocationOnScreen(hostLocation);
                    final int[] viewLocation = new int[2];
                    view.getLocationOnScreen(viewLocation);
                    final FocusCell focused = DirectionTables.findFocused(((FocusOwnerImpl) focusOwner).root);
                    Bounds2 bounds;
                    if (focused != null) {
                        bounds = DirectionTables.focusRect(focused);
                    } else {
                        bounds = null;
                    }
                    // focused bounds translated from the host view into this view's coordinates
                    Rect rect;
                    if (bounds != null) {
                        // Example: a focused left edge of 10.7, in a host at screen x 100 with the
                        // view at screen x 40, gives 10 + 100 - 40 = 70. The float is truncated
                        // before the shift.
                        rect = new Rect((int) bounds.left + hostLocation[0] - viewLocation[0],
                                (int) bounds.top + hostLocation[1] - viewLocation[1],
                                (int) bounds.right + hostLocation[0] - viewLocation[0],
                                (int) bounds.bottom + hostLocation[1] - viewLocation[1]);
                    } else {
                        // With no focused cell, the request carries no rectangle.
                        rect = null;
                    }
                    // A refused request is recorded in the incoming state's cancelled flag.
                    if (!FocusInterop.requestFocus(view, direction, rect)) {
                        focusState.cancelled = true;
                    }
                }
                return unit;
            }
            default: {
                ComposeUtils3.requireView(host);
                return unit;
            }
        }
    }
}
