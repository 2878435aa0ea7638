package unnamed;

/**
 * What a composition is started under: the recomposer that runs its passes and the locals it
 * starts with. A subcomposition's context is the point of its parent composition it started at.
 */
public abstract class CompositionContext {
    public abstract Recomposer getRecomposer();

    public abstract CompositionLocalMap getCompositionLocals();
}
