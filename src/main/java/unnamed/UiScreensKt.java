/*
 * Holds layout constants and helpers shared by the game's screens: the selectable start years
 * (1836, then the stepped 1840–2100 progression), size choices, float widths, paddings and
 * thumbnail size, the building tool icons, and two functions that scale a value against the draw
 * area.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class UiScreensKt {
    // The screens' composables wait in UiScreensKtRest for their classes (nothing in the program calls them yet).

    public static final ArrayList years = CollectionUtils.plus(ArrayUtils.listOf(1836), CollectionUtils.toList(RangeUtils.step(new IntProgression(1840, 2100, 1), 10)));

    public static final List sizes = ArrayUtils.listOfArray(new Integer[]{10, 20, 28, 40, 55});

    public static final float wideWidth = 440.0F;

    public static final float largeWidth = 560.0F;

    public static final float narrowWidth = 150.0F;

    public static final float tabletWidth = 760.0F;

    public static final float desktopWidth = 1400.0F;

    public static final float smallPadding = 24.0F;

    public static final float tinyPadding = 8.0F;

    // The gap between the new-game screen's columns, which its bottom bar keeps between back and start.
    public static final float xSmallPadding = 16.0F;

    public static final float thumbnailSize = 132.0F;

    public static final List buildingIcons = ArrayUtils.listOfArray(new ToolIcon[]{IconType.AdSmall, IconType.AdMedium, IconType.AdLarge, IconType.RoadWorks, IconType.Statue, IconType.FundBuildings, IconType.Exclusive});

    /**
     * Returns (1 - (j2 - j) / f) times the float in the low 32 bits of drawScope.size(). Example:
     * j = 0, j2 = 25, f = 100 gives 0.75 of that extent. j2 == j gives the full extent, and f = 0
     * gives an infinite or NaN factor.
     */
    public static final float calcFraction(DrawScope drawScope, long j, float f, long j2) {
        return (1.0F - (j2 - j) / f) * Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
    }

    /**
     * Same scaling over a float range: f3 equal to f gives the full extent and f3 equal to f2
     * gives zero. f2 == f divides by zero.
     */
    public static final float fractionInRange(DrawScope drawScope, float f, float f2, float f3) {
        return (1.0F - (f3 - f) / (f2 - f)) * Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
    }
}
