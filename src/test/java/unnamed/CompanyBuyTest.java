package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A company card of the companies overlay (first-commit DetailRowContent, the detail ContentLambda7
 * composes for each company): on the card of a company that has stopped trading, the buy button
 * asks first, and the second tap buys it for its value (its cash comes over), so it falls vacant,
 * and closes the overlay. Through the overlay the game menu opens, a healthy rival is bought for half
 * as much again as its value when the buyer has that much, and not when it has less.
 * (Needs DetailRowContent and its pieces in the build: ScoreRows, ToggleAction, DetailStrings,
 * ToggleStrings.)
 */
@RunWith(RobolectricTestRunner.class)
// A window as tall as the overlay is laid out, so a recomposition's new layout keeps the rivals' buttons on screen.
@Config(sdk = 35, qualifiers = "w400dp-h1000dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyBuyTest {
    static WorldMap world;
    static long price;
    static int closes;

    public static class CardActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            ActionState seller = (ActionState) world.companies.get(1);
            StreamState buyer = (StreamState) world.companies.get(0);
            Command dispatch = action -> {
                world.apply((Action) action);
                return kotlin.Unit.INSTANCE;
            };
            ContentSlot3 close = () -> {
                closes++;
                return kotlin.Unit.INSTANCE;
            };
            DetailRowContent card = new DetailRowContent(world.companyValues, seller, 0, 0, Colors.defaultColors, 0, true, false,
                    () -> kotlin.Unit.INSTANCE, price, buyer.baseTime, dispatch, close);
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                ComposeViewLayoutTest.node((Composer) c, ComposeViewLayoutTest.COLUMN, Identity.INSTANCE, () -> card.invoke(c, 0));
                return kotlin.Unit.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    // The companies overlay as the game menu opens it (Screen.Companies), its actions applied to the world.
    public static class OverlayActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);
        ComposeView view;
        public LifecycleRegistry getLifecycle() { return registry; }
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            ResourceFileReader.assets = new MultiStore(this, (byte) 22);
            registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            view = new ComposeView(this);
            view.setParentCompositionContext(null);
            la0 dispatch = action -> {
                world.apply((Action) action);
                return kotlin.Unit.INSTANCE;
            };
            ContentSlot3 close = () -> {
                closes++;
                return kotlin.Unit.INSTANCE;
            };
            ComposeFunction onPick = (x, y) -> kotlin.Unit.INSTANCE;
            view.setContent(new RestartableLambda(1, false, (ComposeFunction) (c, changed) -> {
                Screens.StateOverview(world, onPick, dispatch, close, close, (Composer) c, 0);
                return kotlin.Unit.INSTANCE;
            }));
            getWindow().getDecorView().setTag(com.rm.interchange.R.id.view_tree_lifecycle_owner, this);
            setContentView(view);
        }
        @Override protected void onStart() { super.onStart(); registry.handleLifecycleEvent(LifecycleEvent.ON_START); }
        @Override protected void onResume() { super.onResume(); registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME); }
    }

    // Opens the overlay 400 by 1000 and taps the first rival's buy button twice (ask, then buy).
    private static void buyFirstRival() {
        OverlayActivity activity = Robolectric.buildActivity(OverlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 1000);
        AndroidComposeView view = (AndroidComposeView) activity.view.getChildAt(0);
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(view.getRoot(), texts);
        String label = texts.stream().filter(t -> t.startsWith("Buy for")).findFirst().orElse("Buy for");
        LayoutNode buy = ChatPanelTest.find(view.getRoot(), label);
        ChatPanelTest.tap(view, buy);
        ChatPanelTest.tap(view, buy);
    }

    @Test
    public void aRivalSellsForHalfAsMuchAgainAsItsValueToABuyerWhoHasIt() throws Exception {
        final MenuEvent pack = new MenuEvent("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 5L, new ArrayList(),
                new ArrayList());
        ArrayList packs = new ArrayList();
        packs.add(pack);
        world = new WorldMap(Dimensions.of(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0, 0, false, true, 1, 2, true, 1,
                StartSetup.NORMAL, ObjectivePreset.NONE, false), PackSet.build(packs), true);
        StreamState buyer = (StreamState) world.companies.get(0);
        StreamState rival = (StreamState) world.companies.get(((Group2) world.economies.get(0)).companyId);
        long price = Objectives.value(world, rival) * 3L / 2L;
        world.news.clear();

        // A penny short: the button is dim and the taps buy nothing.
        buyer.baseTime = price - 1L;
        buyFirstRival();
        assertFalse(rival.vacant);
        assertEquals(price - 1L, buyer.baseTime);

        buyer.baseTime = price;
        long rivalsCash = rival.baseTime;
        buyFirstRival();
        assertTrue("bought", rival.vacant);
        assertEquals(rivalsCash, buyer.baseTime);
        // The takeover is news, naming both companies.
        assertEquals(16, ((Notice) world.news.get(world.news.size() - 1)).kind);
    }

    // Lays the card out 400 px wide and taps the middle of its buy button (the button row, under the
    // figures, holds only it for another company's card).
    private static void tapBuy(CardActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 600);
        LayoutNode column = ((AndroidComposeView) activity.view.getChildAt(0)).getRoot().children.get(0);
        assertEquals(2, column.children.size());
        LayoutNode buttons = column.children.get(1);
        LayoutNode buy = buttons.children.get(0);
        float x = (buttons.outerCoordinator.position >> 32) + (buy.outerCoordinator.position >> 32) + buy.getWidth() / 2f;
        float y = (int) buttons.outerCoordinator.position + buy.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper();
        activity.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theSecondTapBuysAFailingCompanyForItsValue() {
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(Collections.singletonList(pack)), false);
        world.apply(new JoinAction(1, "Seller"));
        StreamState buyer = (StreamState) world.companies.get(0);
        StreamState seller = (StreamState) world.companies.get(1);
        buyer.baseTime = 100000000L;
        seller.inactive = true;
        // A company that has stopped trading sells for its value (Objectives.handle).
        price = Objectives.value(world, seller);
        assertTrue("it is worth something", price > 0L);
        long sellersCash = seller.baseTime;
        closes = 0;

        CardActivity activity = Robolectric.buildActivity(CardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        tapBuy(activity);
        assertFalse("the first tap only asks", seller.vacant);
        assertEquals(100000000L, buyer.baseTime);

        tapBuy(activity);
        assertTrue("the second tap buys it", seller.vacant);
        // The value is paid, and the bought company's cash comes over with it.
        assertEquals(100000000L - price + sellersCash, buyer.baseTime);
        assertEquals(1, closes);
    }
}
