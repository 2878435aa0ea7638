/*
 * Cases of ProviderFactory whose kinds nothing makes yet (only kind 25 is made, by
 * FastSpringDefaults) and whose classes are missing (AppUtils.cancelJob, BasicRegistry,
 * ArrayUtilsKt.readFileBytes and PackLoader.buildPack for the built-in pack, PathMeasureWrapper,
 * DispatcherImpl, SentinelHolder, DefaultsHolder, ExtraState, TerrainDefaults), moved here unchanged
 * so ProviderFactory can build; in ProviderFactory these kinds now reach its default.
 */
package unnamed;

import android.graphics.PathMeasure;

final class ProviderFactoryRest {
    private ProviderFactoryRest() {
    }

    static Object invoke(byte kind) {
        switch (kind) {
            case 1: {
                // The scope is cancelled before it is returned, so callers always get an
                // already-cancelled scope.
                CoroutineScope scope = CoroutineBuilders.scopeOf(DispatcherHolder.getMain());
                AppUtils.cancelJob(scope, null);
                return scope;
            }
            case 2:
                return new BasicRegistry();
            case 3: {
                PackLoader packLoader = PackLoader.INSTANCE;
                Pair2[] pairArr = new Pair2[4];
                // All four files are read and the pack rebuilt on every call.
                byte[] readFileBytes = ArrayUtilsKt.readFileBytes("manifest.json");
                pairArr[0] = new Pair2("manifest.json", readFileBytes);
                byte[] readFileBytes2 = ArrayUtilsKt.readFileBytes("vehicles.json");
                pairArr[1] = new Pair2("vehicles.json", readFileBytes2);
                byte[] readFileBytes3 = ArrayUtilsKt.readFileBytes("houses.json");
                pairArr[2] = new Pair2("houses.json", readFileBytes3);
                byte[] readFileBytes4 = ArrayUtilsKt.readFileBytes("industries.json");
                pairArr[3] = new Pair2("industries.json", readFileBytes4);
                return PackLoader.buildPack(packLoader, MapCapacity.fromPairs(pairArr), 4);
            }
            case 4:
                return new PathMeasureWrapper(new PathMeasure());
            case 6: {
                // Reading this static field initializes DispatcherProvider if needed. The shared
                // instance is returned regardless.
                CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                return DispatcherImpl.instance;
            }
            case 18:
                return SentinelHolder.instance;
            case 19: {
                // Reading this static field initializes DefaultsHolder if needed.
                DefaultsTable defaults = DefaultsHolder.defaults;
                return EmptyValues.instance;
            }
            case 20:
                return new ExtraState();
            case 21: {
                TerrainConfig config = TerrainDefaults.instance;
                PackLoader packLoader = PackLoader.INSTANCE;
                // The default pack is fetched, made immutable and wrapped anew on every call.
                return Terrain.wrap(ArrayUtilsKt.toImmutable(PackLoader.getDefaultPack()));
            }
            // Every other kind is ProviderFactory's own.
            default:
                return new ProviderFactory(kind).invoke();
        }
    }
}
