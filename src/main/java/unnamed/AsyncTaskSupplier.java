/*
 * Builds a new WorldMap when invoked. It gathers the base pack and the given pack ids into one
 * pack set, loads that set through PackManager, and then creates a map of the given grid size over
 * it. The constructor always sets kind to 0, so invoke only takes the first branch, and any other
 * kind throws. In advanced mode the new map is also put into editor mode and given ScenarioInfo
 * whose time is computed from the map itself.
 */
package unnamed;

import java.util.List;
import java.util.Set;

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

                // The base pack is placed ahead of the requested ids, and the combined list
                // becomes the pack set that both the loader and the map receive.
                Callbacks network = ComposeUtils.buildPackSet(
                        CollectionUtils.plus(
                                Launcher.message(PackLoader.getBasePack()),
                                packIds));

                // Loading happens before either map is constructed, so the map is only built over
                // a pack set that has already gone through loadAll.
                PackManager.INSTANCE.loadAll(network);

                WorldMap map;
                if (advanced) {
                    map = new WorldMap(size, network, 4);
                    map.editorMode = true;
                    // ScenarioInfo is assigned after construction because computeTime takes the
                    // finished map as its argument.
                    map.scenarioInfo = new ScenarioInfo(
                            59,
                            TextFieldUtils.computeTime(map));
                } else {
                    map = new WorldMap(size, network, 4);
                }
                return map;
            }

            // Kind 1 (removing a saved-state entry) waits in AsyncTaskSupplierRest.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
