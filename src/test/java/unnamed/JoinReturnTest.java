package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.rm.interchange.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Joins from the title's list: a game with a pack this device lacks is refused with needs_packs and
 * leaves nothing on the host; a player who leaves and joins again plays its company again; a joined
 * game with an imported pack reads the world its host sends again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinReturnTest {
    private final FrameSyncer[] game = new FrameSyncer[1];
    private InterchangeServer server;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private View decor;
    private AndroidComposeView view;

    private void start(MenuEvent... imported) throws Exception {
        server = HostStopPromptTest.host(game, imported);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        decor = controller.get().getWindow().getDecorView();
        view = KeyInputTest.owner(decor);
    }

    @After
    public void tearDown() throws InterruptedException {
        server.stop();
        game[0].setActive(false);
        OpenPanelUpdateTest.close(controller);
        System.clearProperty("interchange.discovery.address");
    }

    private static String text(TokenRef key) {
        return ResourceFileReader.getString((NamedSetBase) key.getValue());
    }

    private int companies() {
        return game[0].state.world.companies.size();
    }

    // The company of the player the host has in.
    private int played() {
        for (Object client : server.clients) {
            if (((ClientSession) client).active) {
                return ((ClientSession) client).companyId;
            }
        }
        return -1;
    }

    @Test
    public void aGameWithAPackThisDeviceLacksIsRefusedAndLeavesNothingOnTheHost() throws Exception {
        MenuEvent pack = PackImportTest.importEngine();
        start(pack);
        PackManager.removePack(pack.name);
        int before = companies();
        HostStopPromptTest.joinListed(decor, view, "key");
        String needsPacks = text(TitleStrings.needsPacks);
        assertTrue(HostStopPromptTest.shownAfter(decor, view, 20000L, needsPacks).contains(needsPacks));
        Thread.sleep(500L);
        assertEquals("the host lists itself alone", 1, server.getAddresses().size());
        assertEquals("no company was made", before, companies());
    }

    @Test
    public void aPlayerWhoLeavesAndJoinsAgainPlaysItsCompanyAgain() throws Exception {
        start();
        HostStopPromptTest.joinListed(decor, view, "key");
        HostStopPromptTest.joined(decor, view);
        int company = played();
        // The board's menu button, tapped until the menu offers Leave; then its confirmation.
        String leave = text(ButtonStrings.ExitLabel);
        long end = System.currentTimeMillis() + 60000L;
        while (!HostStopPromptTest.shownAfter(decor, view, 500L, leave).contains(leave) && System.currentTimeMillis() < end) {
            OpenPanelUpdateTest.tap(view, 186f, 19f);
        }
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), leave));
        ChatPanelTest.tap(view, ChatPanelTest.find(view.getRoot(), text(MenuStrings.ExitConfirmLabel)));
        for (int i = 0; i < 100 && played() >= 0; i++) {
            Thread.sleep(100L);
        }
        HostStopPromptTest.joinListed(decor, view, "key");
        HostStopPromptTest.joined(decor, view);
        assertEquals("the company it played, none made anew", company, played());
    }

    @Test
    public void aJoinedGameWithAnImportedPackReadsTheWorldItsHostSendsAgain() throws Exception {
        start(PackImportTest.importEngine());
        HostStopPromptTest.joinListed(decor, view, "key");
        HostStopPromptTest.joined(decor, view);
        int company = played();
        // The host makes the player's company two ticks after letting the player in.
        for (int i = 0; i < 100 && companies() <= company; i++) {
            Thread.sleep(100L);
        }
        // The host's world changes out of step (the player's cash): at the next checksum the player
        // asks for the world again and the board shows what the host sent.
        game[0].submit((Command) sync -> {
            ((StreamState) ((LockstepSync) sync).world.companies.get(company)).baseTime = 123456L;
            return Unit.INSTANCE;
        });
        assertTrue(HostStopPromptTest.shownAfter(decor, view, 30000L, "$123,456").contains("$123,456"));
    }
}
