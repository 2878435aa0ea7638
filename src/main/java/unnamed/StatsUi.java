/*
 * Holds stateless helpers for a stats screen: rating text formatting, a three-tier color choice by
 * ratio, lookup of a name by id, and a label per index resolved through the composer, plus a
 * defaultStyle LazyFactory built once when the class initializes. labelForIndex must open and
 * close a replace group on the composer in every path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class StatsUi {
    // Members nothing in the program calls yet wait in StatsUiRest for their classes.

    public static final LazyFactory defaultStyle;

    /* Shows a dialog titled with the names on both sides of a pairing. */
    /** Formats a value given in 1/64 units with one decimal place. */
    public static final String formatRating(
            int raw,
            int precision,
            Composer $composer,
            boolean skipUnchecked) {
        // Bit 2 of precision forces the rounded entry; otherwise skipUnchecked picks ratingPrecise
        // when true.
        boolean type = (precision & 2) != 0 ? false : skipUnchecked;
        // Scales to tenths and adds half the divisor before the integer division, so raw 100
        // (1.5625) gives 1032 / 64 = 16, formatted as 1 and 6.
        int value = ((raw * 10) + 32) / 64;
        StringResourceEntry formatEntry = type
                ? (StringResourceEntry) Texts.ratingPrecise.getValue()
                : (StringResourceEntry) Texts.ratingRounded.getValue();
        return ComposerUtil.format(formatEntry, new Object[] { value / 10, value % 10 }, $composer);
    }

    /** Picks the tier color (bad / warn / good) for a ratio. */
    public static final long pickTierColor(float ratio, TierColors colors) {
        // A ratio of 0.5 falls in the middle band and yields colors.warn; NaN fails both tests and
        // yields colors.good.
        if (ratio < 0.33333334f) {
            return colors.bad;
        }
        if (ratio < 0.6666667f) {
            return colors.warn;
        }
        return colors.good;
    }

    public static final String findNameById(FrameResult result, int id) {
        String name = null;
        // Linear scan that stops at the first match, so a duplicated id resolves to its earliest
        // entry; no match or a null name gives an empty string.
        for (Object o : result.names) {
            NameEntry entry = (NameEntry) o;
            if (entry.id == id) {
                name = entry.name;
                break;
            }
        }
        return name == null ? "" : name;
    }

    public static final String labelForIndex(int index, Composer $composer) {
        if (index == 1) {
            $composer.startReplaceGroup(-1525794324);
            StringResourceEntry primary = (StringResourceEntry) IconResources.labelPrimary.getValue();
            String bucket = ComposerUtil.resolveString(primary, $composer);
            $composer.end(false);
            return bucket;
        } else if (index == 2) {
            $composer.startReplaceGroup(-1525792147);
            StringResourceEntry secondary = (StringResourceEntry) IconResources.labelSecondary.getValue();
            String bucket = ComposerUtil.resolveString(secondary, $composer);
            $composer.end(false);
            return bucket;
        } else if (index == 3) {
            $composer.startReplaceGroup(-1525790104);
            StringResourceEntry tertiary = (StringResourceEntry) IconResources.labelTertiary.getValue();
            String bucket = ComposerUtil.resolveString(tertiary, $composer);
            $composer.end(false);
            return bucket;
        } else if (index == 4) {
            $composer.startReplaceGroup(-1525788018);
            StringResourceEntry quaternary = (StringResourceEntry) IconResources.labelQuaternary.getValue();
            String bucket = ComposerUtil.resolveString(quaternary, $composer);
            $composer.end(false);
            return bucket;
        } else {
            // Any index outside 1 to 4 still opens and closes a group of its own so the composer's
            // group structure stays balanced, then returns null.
            $composer.startReplaceGroup(-54733958);
            $composer.end(false);
            return null;
        }
    }

    static {
        // The snapshot's local has no frame by default: its readers fall back to empty rows.
        ContentSlot3 key = () -> null;
        defaultStyle = new LazyFactory(key, (byte) 0);
    }
}
