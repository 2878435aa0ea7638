/*
 * A ConfigSource whose horizontal and vertical scales are both fixed at 1.
 */
package unnamed;

public final class UnitScale implements ConfigSource {
    @Override
    public final float getScaleX() {
        return 1.0f;
    }

    @Override
    public final float getScaleY() {
        return 1.0f;
    }
}
