package unnamed;

import android.view.View;

/**
 * The focus target node (of focusable, and of focusTarget through StateSnapshotFactory). Focus is
 * held by the owner view's FocusOwnerImpl: a request makes this node the focused one, and key
 * events then go to the key input nodes around it. focusability: 1 always, 0 system defined (not
 * in touch mode), 2 never.
 */
public final class FocusNode extends BaseModifierNode implements FocusTarget {
    /** The kinds of a focus target, so FocusRequester's search and the chain's aggregate find it. */
    public static final int KIND = 0x400 | 0x100000;

    public int focusability;
    /** Told Boolean.TRUE when the node gains focus and Boolean.FALSE when it loses it. */
    public Command onFocusChange;
    public boolean focused;

    /** Bits of defaults set mean the argument was left out: bit 0 focusability (always), bit 1 onFocusChange. */
    public FocusNode(int focusability, Command onFocusChange, int defaults) {
        this.focusability = (defaults & 1) != 0 ? 1 : focusability;
        this.onFocusChange = (defaults & 2) != 0 ? null : onFocusChange;
        this.kindSet = KIND;
    }

    /** Whether the node takes focus in input mode (1 touch, 2 keyboard). */
    public final boolean isFocusable(int mode) {
        switch (this.focusability) {
            case 1:
                return true;
            case 2:
                return false;
            default:
                return mode != 1;
        }
    }

    @Override
    public final boolean accepts(int direction) {
        FocusOwnerImpl owner = FocusOwnerImpl.of(this);
        if (owner == null) {
            return false;
        }
        View view = owner.view;
        if (!isFocusable(view.isInTouchMode() ? 1 : 2)) {
            return false;
        }
        owner.requestFocus(this);
        return true;
    }

    /** Gives up focus if this node holds it. */
    public final void release() {
        if (this.focused) {
            FocusOwnerImpl owner = FocusOwnerImpl.of(this);
            if (owner != null) {
                owner.clearOwnerFocus();
            } else {
                setFocused(false);
            }
        }
    }

    final void setFocused(boolean focused) {
        if (this.focused == focused) {
            return;
        }
        this.focused = focused;
        Command callback = this.onFocusChange;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(focused));
        }
    }

    @Override
    public void onDetach() {
        release();
    }
}
