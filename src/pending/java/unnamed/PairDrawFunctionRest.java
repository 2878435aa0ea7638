/*
 * Emits two nested column nodes through the composer's node API. The outer column holds the first
 * lambda's content, followed by an inner, width-capped, scrollable column holding the second
 * lambda's content. Each node computes its measure policy, key hash, local map and modifier, then
 * starts a reusable node and writes those values before its children run.
 */
package unnamed;

/**
 * PairDrawFunction's kind 0, moved here unchanged: two nested columns, the inner one scrollable and
 * at most MaxTileWidth wide. Only RouteItemsKtRest.showHeaderRow makes it, and nothing calls that; it
 * waits on a column policy and a scroll state under names that exist nowhere (SurfaceKt,
 * PackedValues.scrollable/rememberState). Until it moves back, kind 0 takes PairDrawFunction's
 * default, which invokes both lambdas in turn.
 */
public final class PairDrawFunctionRest {
    public final RestartableLambda first;
    public final RestartableLambda second;

    public PairDrawFunctionRest(PairDrawFunction function) {
        this.first = function.first;
        this.second = function.second;
    }

    /**
     * Kind arrives as an argument because this class stores none. Any value other than 0 throws
     * NoWhenBranchMatchedException.
     */
    public final Object invoke(Object p0, Object p1, byte kind) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int i = (Integer) p1;
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    ColumnMeasurePolicy policy = SurfaceKt.columnMeasurePolicy(new PaddingValues(6.0f, true, new Logger((byte) 2)), Colors.startAlignment, composer, 6);
                    int hashCode = Long.hashCode(composer.currentKey);
                    CompositionLocalMap measurer = composer.currentCompositionLocalMap();
                    Modifier modifier = Launcher.composed(composer, Fill.INSTANCE);
                    ThemeHolder.THEME.getClass();
                    composer.startReusableNode();
                    // While inserting, a new node is built from the factory; on recomposition the
                    // existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(FocusModifier.factory);
                    } else {
                        composer.useNode();
                    }
                    // Properties are written in a fixed order: measure policy, local map, key hash
                    // with its apply step, then modifier.
                    NodeUpdater.set(Colors.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(Colors.setMeasurer, composer, measurer);
                    NodeUpdater.set(Colors.setHashCode, composer, hashCode);
                    ConnectorRules.applyUpdate(composer, Colors.applyHashCode);
                    NodeUpdater.set(Colors.setModifier, composer, modifier);
                    // The first lambda runs inside the outer node before the inner node starts, so
                    // its content comes before the inner column.
                    this.first.invoke(composer, 0);
                    // The inner column fills the available width, constrained between 0 and
                    // MaxTileWidth, and scrolls with a remembered state.
                    Modifier scrollModifier = PackedValues.scrollable(Sizes.constrain(Fill.INSTANCE, 0.0f, RouteItemsKt.MaxTileWidth, 1), PackedValues.rememberState(composer), 14);
                    ColumnMeasurePolicy innerPolicy = SurfaceKt.columnMeasurePolicy(new PaddingValues(6.0f, true, new Logger((byte) 2)), Colors.startAlignment, composer, 6);
                    int hashCode2 = Long.hashCode(composer.currentKey);
                    CompositionLocalMap measurer2 = composer.currentCompositionLocalMap();
                    Modifier innerModifier = Launcher.composed(composer, scrollModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(FocusModifier.factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Colors.setMeasurePolicy, composer, innerPolicy);
                    NodeUpdater.set(Colors.setMeasurer, composer, measurer2);
                    // Sets and applies the inner key hash in one call, matching the set and
                    // applyUpdate pair used for the outer node.
                    LanguageQualifier.updateCompositeHash(hashCode2, composer, Colors.setHashCode, composer, Colors.applyHashCode);
                    NodeUpdater.set(Colors.setModifier, composer, innerModifier);
                    this.second.invoke(composer, 0);
                    // The first end closes the inner node and the second closes the outer one;
                    // each pairs with a startReusableNode above.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
