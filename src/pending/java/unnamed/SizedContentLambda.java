/*
 * Composable lambda holding a packed size and a piece of content, with kind selecting one of two
 * bodies. Kind 0 wraps a modifier. If the size differs from the unspecified constant, it emits a
 * box node whose modifier is limited by the size's width and height, with placeholder content
 * inside; otherwise it emits only the placeholder content with the modifier. Kind 1 forwards the
 * size and a composable body to a helper, with fixed flags.
 */
package unnamed;

public final class SizedContentLambda implements BinaryOperation {
    public final long size;
    public final byte kind;
    public final Object content;

    /**
     * Selects kind 1, the composable-body form.
     */
    public SizedContentLambda(long size, ComposeFunction content, int i) {
        this.kind = 1;
        this.size = size;
        this.content = content;
    }

    /**
     * Selects kind 0, the modifier form.
     */
    public SizedContentLambda(long size, UiModifier content) {
        super();
        this.kind = 0;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        long size = this.size;
        switch (kind) {
            case 0: {
                UiModifier modifier = (UiModifier) content;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // The body runs only if this check passes. For example, flags 2 passes 0 and
                // false, and flags 3 passes 1 and true.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // 9205357640488583168L is the packed "unspecified" size.
                    if (size != 9205357640488583168L) {
                        // The sized and unsized branches open replace groups with distinct keys,
                        // so their slot contents stay apart.
                        composer.startReplaceGroup(-1244013944);
                        // Width and height extracted from the packed size feed the size-in
                        // modifier on top of the given modifier.
                        UiModifier sized = SizeModifiers.sizeIn(modifier, DpSizes.width(size), DpSizes.height(size), 0.0F, 0.0F, 12);
                        BoxPolicy measurePolicy = BoxLayouts.measurePolicy(LocalKeys.CONTENT_ALIGNMENT, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ShapeFinder.materialize(composer, sized);
                        UiNodeFactory.COMPANION.getClass();
                        // Nodes are emitted in a fixed order: start the reusable node, create it
                        // when inserting or reuse the current one, then set the measure policy,
                        // local map, key hash and modifier before composing children.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeConstructors.DEFAULT);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(LocalKeys.SET_MEASURE_POLICY, composer, measurePolicy);
                        NodeUpdater.set(LocalKeys.SET_LOCAL_MAP, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(LocalKeys.SET_KEY_HASH, composer, keyHashValue);
                        Require.applyDeferred(composer, LocalKeys.APPLY_KEY_HASH);
                        NodeUpdater.set(LocalKeys.SET_MODIFIER, composer, materialized);
                        PlaceholderBox.content(0, 1, composer, null);
                        // The true call closes the node opened above, and the false call closes
                        // the replace group.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1243644858);
                        // The unsized branch passes the modifier straight to the placeholder
                        // content, with no wrapping node.
                        PlaceholderBox.content(0, 0, composer, modifier);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeFunction body = (ComposeFunction) content;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                MathUtil.sizedContent(size, body, composer, StateUtils.changedFlags(1));
                return unit;
            }
        }
    }
}
