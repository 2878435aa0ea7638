package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The constraints box under the name the chat panel calls it by (layout): a box whose content is
 * composed while the box is measured, with a ConstraintsScope telling it the room it has. The
 * children are placed at contentAlignment (top start when null) and the box takes their size within
 * its constraints.
 */
public final class Focusable2 {
    private Focusable2() {
    }

    public static final void layout(Modifier modifier, Alignment contentAlignment, ThreeArgFunction content, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(1296640418);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new MeasureBlock();
            composer.updateRememberedValue(remembered);
        }
        MeasureBlock block = (MeasureBlock) remembered;
        // The box measures with the latest content and alignment the caller gave.
        block.content = content;
        block.alignment = contentAlignment != null ? contentAlignment : LocalKeys.topStart;
        // The content's subcompositions leave with the box; else the recomposer keeps them.
        Effects.disposable(block, scope -> (DisposableResult) () -> block.state.disposeAll(), composer);
        CompositionContext context = composer.buildContext();
        Modifier materialized = n4.M(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set((node, value) -> {
            LayoutNode box = (LayoutNode) node;
            block.state = new SubcompositionState(box, (CompositionContext) value);
            box.setMeasurePolicy(block.state.createMeasurePolicy(block));
            return Unit.INSTANCE;
        }, composer, context);
        ew0.A0(p2.E, composer, materialized);
        composer.endNode();
        composer.end(false);
    }

    /** The box's measure block: composes the content for the constraints, then sizes and places it. */
    static final class MeasureBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        ThreeArgFunction content;
        Alignment alignment;
        SubcompositionState state;

        @Override
        public final Object invoke(Object scopeArg, Object constraintsArg) {
            ItemListSource scope = (ItemListSource) scopeArg;
            long constraints = ((ResourceKey) constraintsArg).value;
            ConstraintsScope constraintsScope = new ConstraintsScope(constraints, scope.getDensity());
            ThreeArgFunction content = this.content;
            List measurables = scope.subcompose((ComposeFunction) (composer, changed) -> {
                content.invoke(constraintsScope, composer, 0);
                return Unit.INSTANCE;
            });
            // Children may be smaller than the box's minimum; the box still takes at least it.
            long loose = Constraints.create(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
            List<SizedLayoutNode> placeables = new ArrayList<>();
            int width = Constraints.minWidth(constraints);
            int height = Constraints.minHeight(constraints);
            for (Object measurable : measurables) {
                SizedLayoutNode placeable = ((Measurable) measurable).measure(loose);
                placeables.add(placeable);
                width = Math.max(width, placeable.width);
                height = Math.max(height, placeable.height);
            }
            final int boxWidth = width;
            final int boxHeight = height;
            final Alignment alignment = this.alignment;
            final LayoutDirection direction = scope.getLayoutDirection();
            return scope.layout(boxWidth, boxHeight, Collections.emptyMap(), placementScope -> {
                long space = (long) boxWidth << 32 | boxHeight & 0xFFFFFFFFL;
                for (SizedLayoutNode placeable : placeables) {
                    long size = (long) placeable.width << 32 | placeable.height & 0xFFFFFFFFL;
                    long offset = alignment.align(size, space, direction);
                    PlacementScope.place((PlacementScope) placementScope, placeable, (int) (offset >> 32), (int) offset);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
