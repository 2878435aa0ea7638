/*
 * Modifier element that creates and updates a ViewBoundsNode from an action, a callback and
 * DisplayOptions. update writes the new inputs plus fixed values into an existing node. It then
 * asks the node to recreate its platform instance when any compared input changed, and refreshes
 * the node every time.
 */
package unnamed;

import android.view.View;

public final class ViewBoundsElement extends ModifierElement {
    public final ActionFunction action;
    public final LayoutCallback callback;
    public final DisplayOptions options;

    public ViewBoundsElement(ActionFunction action, LayoutCallback callback, DisplayOptions options) {
        this.action = action;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity only: two elements with equal fields are still unequal, although hashCode is
        // computed from the fields.
        return this == obj;
    }

    @Override
    public final BaseModifierNode create() {
        return new ViewBoundsNode(action, callback, options);
    }

    @Override
    public final void update(BaseModifierNode baseModifierNode) {
        ViewBoundsNode modifierNode = (ViewBoundsNode) baseModifierNode;
        // The old values must be captured before the writes below, or every comparison would see
        // the new values.
        float oldZoom = modifierNode.zoom;
        long oldSize = modifierNode.packedSize;
        float oldCornerRadius = modifierNode.cornerRadius;
        boolean oldFixedSize = modifierNode.fixedSize;
        float oldElevation = modifierNode.elevation;
        boolean oldClipping = modifierNode.clippingEnabled;
        DisplayOptions oldOptions = modifierNode.options;
        View oldView = modifierNode.hostView;
        ConfigSource oldDensity = modifierNode.density;
        modifierNode.action = this.action;
        modifierNode.zoom = Float.NaN;
        modifierNode.fixedSize = true;
        modifierNode.packedSize = 9205357640488583168L;
        modifierNode.cornerRadius = Float.NaN;
        modifierNode.elevation = Float.NaN;
        modifierNode.clippingEnabled = true;
        modifierNode.callback = this.callback;
        DisplayOptions options = this.options;
        modifierNode.options = options;
        // The view and density are looked up after the node's fields are set, then compared with
        // what the node held before.
        View view = ViewLookup.requireView(modifierNode);
        ConfigSource density = NodeLookup.layoutNodeOf(modifierNode).density;
        // The check runs only when the node already has an instance. Because Float.isNaN(NaN) is
        // true and NaN differs from every float, the first clause reduces to: the old zoom was not
        // NaN and options.enabled() is false. For example, an old zoom of 2.0 with disabled
        // options forces recreate.
        if (modifierNode.instance != null) {
            // recreate the platform instance when any of its inputs changed
            if ((!Float.isNaN(Float.NaN) || !Float.isNaN(oldZoom)) && Float.NaN != oldZoom && !options.enabled()
                    || 9205357640488583168L != oldSize
                    || !DimensionsHolder.dpEquals(Float.NaN, oldCornerRadius)
                    || !DimensionsHolder.dpEquals(Float.NaN, oldElevation)
                    || true != oldFixedSize || true != oldClipping || !options.equals(oldOptions)
                    || !view.equals(oldView) || !CollectionUtils.areEqual(density, oldDensity)) {
                modifierNode.recreate();
            }
        }
        // Runs on every update, whether or not an instance exists or was recreated.
        modifierNode.refresh();
    }

    @Override
    public final int hashCode() {
        // Mixes the action hash times 961 (31 squared), the same fixed values update writes, the
        // callback and the options. View and density play no part.
        int hash;
        hash = HashUtils.combine(HashUtils.mix(Float.NaN, HashUtils.mix(Float.NaN, HashUtils.combine(HashUtils.combine(HashUtils.mix(Float.NaN, action.hashCode() * 961, 31), 31, true), 31, 9205357640488583168L), 31), 31), 31, true) + this.callback.hashCode();

        hash = hash * 31;
        return hash + this.options.hashCode();
    }
}
