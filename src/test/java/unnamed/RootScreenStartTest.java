package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import com.rm.interchange.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start shows the root screen: MainActivity sets the root composable
 * (DirectionTables.content, which is RootScreen.content) on its ComposeView, and the root screen
 * composes its first phase (the title) into layout nodes under the view's root.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RootScreenStartTest {
    @Test
    public void startComposesTheRootScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        assertSame(RootScreen.content, DirectionTables.content);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ComposeView view = (ComposeView) content.getChildAt(0);
        LayoutNode root = ((AndroidComposeView) view.getChildAt(0)).getRoot();
        assertFalse("the root screen composed its nodes", root.children.isEmpty());
    }
}
