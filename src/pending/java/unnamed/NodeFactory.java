package unnamed;

/**
 * Both arguments are ignored. Every call returns a fresh StateMap.
 */
public final class NodeFactory implements DisposableFactory {
    @Override
    public final Disposable create(HostContext hostContext, CreationParams params) {
        return new StateMap();
    }
}
