package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The scenario editor's publish (first-commit GameScreensKt.dispatchTunnelAction, run by the
 * editor's confirm): the fields go out as one SetScenario for the local company, a money field
 * that is no number keeps the scenario's money and an empty loan is none, and the editor closes
 * only after publishing; the world then holds the edited scenario.
 * (Needs GameScreensKt in the build, which comes with RootScreen's chain.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScenarioEditorPublishTest {

    @Test
    public void theEditorPublishesItsFieldsThenCloses() {
        PackData pack = new PackData("test", 1, new LinkedHashMap(), new LinkedHashMap(), "", "", new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new LinkedHashMap(), 0L, new ArrayList(), new ArrayList());
        WorldMap world = new WorldMap(new GridSize(64, 64, 3L, 1950, Region2.MIXED, 1, 3, 2, 0), new Callbacks(Collections.singletonList(pack)), false);
        // The editor runs on a map in editor mode, where the world takes editor actions.
        world.editorMode = true;
        ScenarioInfo info = new ScenarioInfo("Old", "Old intro", 750000L, 0L, 0, "line");
        List sent = new ArrayList();
        List order = new ArrayList();
        Channel onPublish = new Channel() {
            @Override
            public Object invoke(Object action) {
                order.add("publish");
                sent.add(action);
                world.applyAction((Action) action);
                return kotlin.Unit.INSTANCE;
            }
        };
        ContentSlot3 onClose = () -> {
            order.add("close");
            return kotlin.Unit.INSTANCE;
        };
        Value kind = new Value(1);
        Value year = new Value(1960);

        GameScreensKt.dispatchTunnelAction(onPublish, 0, info, onClose, (Flow) Distances.mutableValueOf("Portage"),
                (Flow) Distances.mutableValueOf("Carry the ore."), (Flow) Distances.mutableValueOf("lots"), (Flow) Distances.mutableValueOf(""), kind, year);

        assertEquals(List.of("publish", "close"), order);
        assertEquals(new SetScenario(0, "Portage", "Carry the ore.", 750000L, 0L, 1, 1960, "line"), sent.get(0));
        assertTrue("the world holds the edited scenario", world.scenarioInfo != null);
        assertEquals("Portage", world.scenarioInfo.title);
        assertEquals(750000L, world.scenarioInfo.money);
        assertEquals(1, world.scenarioInfo.mode);

        sent.clear();
        GameScreensKt.dispatchTunnelAction(onPublish, 0, info, onClose, (Flow) Distances.mutableValueOf("Portage"),
                (Flow) Distances.mutableValueOf("Carry the ore."), (Flow) Distances.mutableValueOf("250000"), (Flow) Distances.mutableValueOf("40000"), kind, year);
        SetScenario second = (SetScenario) sent.get(0);
        assertEquals(250000L, second.money);
        assertEquals(40000L, second.loan);
        assertEquals(250000L, world.scenarioInfo.money);
    }
}
