package unnamed;

import java.util.Collections;

/**
 * Rows whose cells share one height (CityUiSections.SettingsToggles' rows of toggles): padModifier
 * makes the row as tall as its tallest child wants to be at the row's width (its max intrinsic
 * height), so a fill-height child in it grows to that height instead of the whole screen.
 */
public final class Layouts2 {
    private Layouts2() {
    }

    public static final Modifier padModifier(UiModifier modifier) {
        return modifier.then(new IntrinsicHeightElement());
    }

    static final class IntrinsicHeightElement extends ModifierElement {
        @Override
        public final BaseModifierNode create() {
            return new IntrinsicHeightNode();
        }

        @Override
        public final void update(BaseModifierNode node) {
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof IntrinsicHeightElement;
        }

        @Override
        public final int hashCode() {
            return IntrinsicHeightElement.class.hashCode();
        }
    }

    static final class IntrinsicHeightNode extends BaseModifierNode implements LayoutMeasureNode {
        @Override
        public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
            int height = measurable.maxIntrinsicHeight(Constraints.maxWidth(constraints));
            // The content's height is fixed at its intrinsic height, kept within what the parent
            // allows.
            long content = Constraints.constrain(constraints, Constraints.create(Constraints.minWidth(constraints),
                    Constraints.maxWidth(constraints), Math.max(height, 0), Math.max(height, 0)));
            final SizedLayoutNode placeable = measurable.measure(content);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placementScope -> {
                PlacementScope.place((PlacementScope) placementScope, placeable, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
