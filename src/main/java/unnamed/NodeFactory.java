package unnamed;

import kotlin.reflect.KClass;

/**
 * Both arguments are ignored. Every call returns a fresh StateMap.
 */
public final class NodeFactory implements DisposableFactory {
    @Override
    public final Disposable create(KClass type, CreationExtras extras) {
        return new StateMap();
    }
}
