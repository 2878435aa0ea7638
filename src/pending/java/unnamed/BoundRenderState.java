/*
 * Render state whose constructor passes everything to the base, with getSpec returning the
 * inherited resolver.
 */
package unnamed;

public final class BoundRenderState extends BaseRenderState {
    @Override
    public final ValueResolver getSpec() {
        return resolver;
    }

    public BoundRenderState(ValueResolver resolver, CoroutineContext permission, int counterOne, Source spec) {
        super(resolver, permission, counterOne, spec);
    }
}
