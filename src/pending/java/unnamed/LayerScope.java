/*
 * Describes a drawing layer: its transform (scale, rotation, translation, pivot, camera distance),
 * shadow colors and elevation, alpha, blend mode, compositing, color filter, render effect, clip
 * and outline. Most properties pair a setter with a getter, while position, bounds, pivot, outline
 * and clip are set only. Content is recorded through a callback with a density and layout
 * direction, then drawn onto a canvas; isDrawable defaults to true.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface LayerScope {
    public static final LocalKeys DEFAULT_SCOPE = LocalKeys.defaultLayer;

    default boolean isDrawable() {
        return true;
    }

    void setAlpha(float f);

    void setAmbientShadowColor(long j);

    void setScaleX(float f);

    Matrix calculateMatrix();

    void setPosition(int x, int y, long size);

    float getAlpha();

    void setColorFilter(LayerColorFilter colorFilter);

    void setScaleY(float f);

    float getScaleX();

    float getScaleY();

    void setTranslationX(float f);

    float getTranslationX();

    int getCompositingStrategy();

    void setSpotShadowColor(long j);

    long getAmbientShadowColor();

    float getTranslationY();

    void setTranslationY(float f);

    void setShadowElevation(float f);

    float getShadowElevation();

    void setRotationX(float f);

    void setBounds(int left, int top, int right, int bottom);

    float getRotationX();

    RenderEffectSpec getRenderEffect();

    /**
     * Takes the density, layout direction and draw scope the callback's recording uses.
     */
    void record(Density density, Direction direction, DrawScope drawScope, DrawCallback callback);

    void setRotationY(float f);

    void setRotationZ(float f);

    long getSpotShadowColor();

    void setPivotOffset(long j);

    void setOutline(Outline outline, long j);

    void setCameraDistance(float f);

    void setCompositingStrategy(int i);

    float getRotationY();

    /**
     * Drops whatever record stored for this layer.
     */
    void discardDisplayList();

    float getRotationZ();

    void setRenderEffect(RenderEffectSpec renderEffect);

    void draw(LayerCanvas canvas);

    void setClip(boolean clip);

    int getBlendMode();

    float getCameraDistance();

    LayerColorFilter getColorFilter();

    void setBlendMode(int i);
}
