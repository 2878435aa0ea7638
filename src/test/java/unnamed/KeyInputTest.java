/*
 * Builds an activity whose composed content is one node carrying a key handler and a focusable
 * modifier, finds that content's owner view and the first focus node in its layout tree, and
 * checks that key events reach the handler only while that node holds focus. HANDLER appends every
 * key code it sees to the shared static list keys, and the test counts its entries to tell whether
 * a dispatch got through. The list is never cleared, so the counts assume a fresh class.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import java.util.ArrayList;
import java.util.List;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class KeyInputTest {
    /**
     * Filled only by HANDLER, so its size is the number of key events that actually reached the
     * handler.
     */
    static final List<Integer> keys = new ArrayList<>();

    // Consumes the space key only, recording every key code it is given.
    static final Command HANDLER = event -> {
        KeyEvent nativeEvent = ((KeyInput) event).nativeEvent;
        keys.add(nativeEvent.getKeyCode());
        // True only for space, so dispatchKeyEvent reports space as consumed but A as not, even
        // though both are recorded.
        return Boolean.valueOf(nativeEvent.getKeyCode() == KeyEvent.KEYCODE_SPACE);
    };

    // onKeyEvent outside focusable, as the game screen's key input has it.
    static final RestartableLambda CONTENT = new RestartableLambda(5, false, (ComposeFunction) (c, ch) -> {
        ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.SMALL,
                FocusableElement.focusable(KeyEventElement.onKeyEvent(new ComposeViewLayoutTest.PadEl(), HANDLER), true), null);
        return kotlin.Unit.INSTANCE;
    });

    public static class KeyActivity extends ComposeViewLayoutTest.TestActivity {
        /**
         * Points the shared test activity at CONTENT, so setup composes the focusable key node.
         */
        @Override RestartableLambda content() { return CONTENT; }
    }

    /**
     * Depth-first over the view tree, returning the first AndroidComposeView found or null when
     * the subtree holds none.
     */
    static AndroidComposeView owner(View view) {
        if (view instanceof AndroidComposeView) {
            return (AndroidComposeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AndroidComposeView found = owner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static FocusNode focusNode(LayoutNode node) {
        // Walks the coordinator chain from outer to inner and stops after the inner one, looking
        // for a FocusNode among each coordinator's draw nodes before trying the children
        // depth-first.
        for (NodeCoordinator c = node.outerCoordinator; c != null; c = c == node.innerCoordinator ? null : c.wrapped) {
            for (BaseModifierNode n : c.drawNodes) {
                if (n instanceof FocusNode) {
                    return (FocusNode) n;
                }
            }
        }
        for (LayoutNode child : node.getChildren()) {
            FocusNode found = focusNode(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void keysReachTheFocusedNodesHandler() {
        KeyActivity a = Robolectric.buildActivity(KeyActivity.class).setup().get();
        // Lets composition and layout finish so the owner view and its node tree exist before they
        // are searched.
        ShadowLooper.idleMainLooper();
        AndroidComposeView view = owner(a.view);
        assertNotNull(view);
        FocusOwnerImpl focus = FocusOwnerImpl.of(view);
        KeyEvent space = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE);
        FocusNode target = focusNode(view.getRoot());
        assertNotNull(target);
        // Keys before any focus request go nowhere; a focus request (FocusTarget.accepts) takes focus.
        assertFalse(view.dispatchKeyEvent(space));
        assertTrue(keys.isEmpty());
        assertTrue(target.accepts(7));
        assertTrue(target.focused);
        // The owner view hands keys to the focused node's handler.
        assertTrue(view.dispatchKeyEvent(space));
        assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // Space before focus was not recorded (0), space after focus was (1, consumed), A was (2,
        // not consumed), giving 2.
        assertEquals(2, keys.size());
        // Nothing focused: the key goes nowhere.
        focus.clearOwnerFocus();
        assertFalse(target.focused);
        assertFalse(view.dispatchKeyEvent(space));
        // Still 2, so the handler did not run for the unfocused space.
        assertEquals(2, keys.size());
    }
}
