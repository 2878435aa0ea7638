/*
 * Describes a blur by its two radii and an edge-treatment code, and builds the matching
 * RenderEffect on first request, then keeps it in a field. Equality and hashing cover only the
 * radii and the edge code, never the cached effect, so two specs with the same values compare
 * equal whether or not either has built its effect yet.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class BlurEffectSpec {

    public final float radiusX;
    public final float radiusY;
    public final int edgeTreatment;
    /**
     * Null until getRenderEffect first runs; equals and hashCode ignore it.
     */
    public RenderEffect renderEffect;

    public BlurEffectSpec(float radiusX, float radiusY, int edgeTreatment) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.edgeTreatment = edgeTreatment;
    }

    public final RenderEffect getRenderEffect() {
        RenderEffect renderEffect = this.renderEffect;
        if (renderEffect == null) {

            float radiusX = this.radiusX;
            float radiusY = this.radiusY;

            // When both radii are exactly zero an empty effect is used instead of a zero blur: (0,
            // 0) gives RenderEffects.empty(), while (0, 4) builds a real blur with the edge code
            // turned into a tile mode.
            renderEffect = (radiusX == 0.0f && radiusY == 0.0f) ? RenderEffects.empty() : RenderEffect.createBlurEffect(radiusX, radiusY, TileArrayUtils.toTileMode(this.edgeTreatment));
            this.renderEffect = renderEffect;
        }
        return renderEffect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BlurEffectSpec)) return false;
        BlurEffectSpec other = (BlurEffectSpec) obj;

        // Float.compare on floats: 0.0f and -0.0f differ, and NaN equals NaN, matching the hash.
        if (Float.compare(this.radiusX, other.radiusX) != 0) return false;
        if (Float.compare(this.radiusY, other.radiusY) != 0) return false;
        if (this.edgeTreatment != other.edgeTreatment) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds radiusX's hash, times 31, together with radiusY through HashUtils.mix, then adds
        // the edge code's hash; these are the same three fields that equals compares.
        return Integer.hashCode(this.edgeTreatment) + HashUtils.mix(
                this.radiusY, Float.hashCode(this.radiusX) * 31, 31);
    }

    @Override
    public final String toString() {
        String tileModeToString = TextFieldUtils.tileModeToString(this.edgeTreatment);

        // The text always reads renderEffect=null, whatever the cached field holds, and spells the
        // edge code as a tile-mode name.
        return HashUtils.appendSuffix(HashUtils.buildFloatString("BlurEffect(renderEffect=null, radiusX=", this.radiusX, ", radiusY=", this.radiusY, ", edgeTreatment="), tileModeToString, ")");
    }
}
