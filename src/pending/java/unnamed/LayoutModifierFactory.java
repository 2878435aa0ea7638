/*
 * Factory whose create calls each return a fresh LayoutModifierNode around the same $path.
 */
package unnamed;

public final class LayoutModifierFactory implements ModifierFactory {
    public LayoutModifierFactory(Path2 path) {
        super();
        $path = path;
    }

    @Override
    public final ConnectorRules create(long l, LayoutDirection direction, Context2 context) {
        return new LayoutModifierNode($path);
    }

    public final Path2 $path;
}
