/*
 * Readiness probe that reports whether the repository's current root is ready. The stored data
 * source and context are not consulted by isReady.
 */
package unnamed;

public final class StateCheck implements ReadyProbe {
    public final NodeOwner repository;
    public ResourceSource dataSource;
    public final KeyObject context;

    public StateCheck(ResourceSource viewRoot, NodeOwner repository, KeyObject context) {
        this.dataSource = viewRoot;
        this.repository = repository;
        this.context = context;
    }

    @Override
    public final boolean isReady() {
        RootInfo root = repository.getRoot();
        return root.isReady();
    }
}
