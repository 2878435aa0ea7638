package unnamed;

import kotlin.reflect.KClass;

/**
 * Both arguments are ignored. Every call returns a fresh StateMap.
 */
public final class NodeFactory implements DisposableFactory {
    // The layout node's companion under this name too (see ComposeNodes): CityUiSections null-checks
    // it before it emits a node.
    public static final ContentSlot3 companion = LayoutNode.CONSTRUCTOR;

    @Override
    public final Disposable create(KClass type, CreationExtras extras) {
        return new StateMap();
    }
}
