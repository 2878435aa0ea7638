/*
 * Holds the fields of a text style as a value key. equals compares each of those fields, and
 * hashCode mixes them in the same order, while every construction also draws a sequence number
 * from a shared counter.
 */
package unnamed;

/**
 * id comes from a global counter and is left out of equals and hashCode, so equal keys may have
 * different ids.
 */
public final class TextStyleKey {

    public final String name;
    public final float sizeX;
    public final float sizeY;
    public final float offsetX;
    public final float offsetY;
    public final GroupNode font;
    public final long color;
    public final int weight;
    public final boolean underline;
    public final int id;

    /**
     * Used in this class only as the monitor that guards instanceCounter.
     */
    public static final MultiModeAdapter idLock = new MultiModeAdapter((byte) 6);
    public static int instanceCounter;

    public TextStyleKey(String name, float sizeX, float sizeY, float offsetX, float offsetY, GroupNode font, long color, int weight, boolean underline) {
        int id;
        // The counter is shared across threads, so the increment is done under idLock.
        synchronized (idLock) {
            // Post-increment hands out the old value: with the counter at 0, this key gets id 0
            // and the counter becomes 1.
            id = instanceCounter++;
        }
        this.name      = name;
        this.sizeX     = sizeX;
        this.sizeY     = sizeY;
        this.offsetX   = offsetX;
        this.offsetY   = offsetY;
        this.font      = font;
        this.color     = color;
        this.weight    = weight;
        this.underline = underline;
        this.id        = id;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references return true at once, without comparing fields.
        if (this != obj) {
            if (obj instanceof TextStyleKey) {
                TextStyleKey effect = (TextStyleKey) obj;
                // Sizes go through FloatComparator, but offsets use ==, so a NaN offset never
                // matches and 0.0 matches -0.0.
                if (CollectionUtils.areEqual(this.name, effect.name) && FloatComparator.equalValues(this.sizeX, effect.sizeX) && FloatComparator.equalValues(this.sizeY, effect.sizeY)
                        && this.offsetX == effect.offsetX && this.offsetY == effect.offsetY && this.font.equals(effect.font) && Color2.same(this.color, effect.color)
                        && this.weight == effect.weight && this.underline == effect.underline) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from name.hashCode() * 31 and folds in each later field with multiplier 31,
        // ending with underline added outside the mix.
        return  Boolean.hashCode(this.underline) + (HashUtils.mix(this.weight, HashUtils.combine((this.font.hashCode() + HashUtils.mix(this.offsetY, HashUtils.mix(this.offsetX, HashUtils.mix(this.sizeY, HashUtils.mix(this.sizeX, this.name.hashCode() * 31, 31), 31), 31), 31)) * 31, 31, this.color), 31));
    }
}
