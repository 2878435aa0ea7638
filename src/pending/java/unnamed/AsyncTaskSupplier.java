package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Two tasks share one type. Kind 0 builds a WorldMap and kind 1 removes saved state. payload and
 * extra change type with kind, so the casts in produce() depend on which constructor ran.
 */
public final class AsyncTaskSupplier implements ContentSlot3 {
    public final byte kind;
    public final Object payload;
    public final boolean flag;
    public final Object extra;

    public AsyncTaskSupplier(List<String> list, boolean advanced, GridSize gridSize) {
        this.kind = 0;
        this.payload = list;
        this.flag = advanced;
        this.extra = gridSize;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List<String> packIds = (List<String>) this.payload;
                boolean advanced = this.flag;
                GridSize size = (GridSize) this.extra;

                TokenRef token = Callbacks.token;
                Set<String> baseIds = PackLoader.baseVehicleIds;

                // The base pack comes first, then the requested pack ids.
                Callbacks network = ComposeUtils.buildPackSet(
                        CollectionUtils.plus(
                                Launcher.message(PackLoader.getBasePack()),
                                packIds));

                PackManager.INSTANCE.loadAll(network);

                WorldMap map;
                // Both branches build the map with the same arguments. Advanced mode also sets the
                // flag and map info, and that info is computed from the already built map.
                if (advanced) {
                    map = new WorldMap(size, network, 4);
                    map.editorMode = true;
                    map.scenarioInfo = new ScenarioInfo(
                            59,
                            TextFieldUtils.computeTime(map));
                } else {
                    map = new WorldMap(size, network, 4);
                }
                return map;
            }

            // Reached for any kind other than 0; only the kind 1 constructor leads here.
            default: {
                boolean success = this.flag;
                AnimationEndResult restarter = (AnimationEndResult) this.payload;
                String scenarioName = (String) this.extra;

                if (success) {
                    SavedStateRestarter saved = (SavedStateRestarter) restarter.restarter;
                    // Removal holds stateBuffer's monitor. A false flag leaves the entry in place.
                    synchronized (saved.stateBuffer) {
                        saved.providers.remove(scenarioName);
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /** Kind 1: when the flag is set, removes the keyed entry under the state lock. */
    public AsyncTaskSupplier(boolean flag, AnimationEndResult restarter, String scenarioName) {
        this.kind = 1;
        this.flag = flag;
        this.payload = restarter;
        this.extra = scenarioName;
    }
}
