/*
 * Holds two flag lists and picks a route line colour from the theme palette that the composer
 * supplies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class TrainRouteViewKt {
    // Members nothing in the program calls yet wait in TrainRouteViewKtRest for their classes.
    public static final List flagsPrimary = CollectionUtils.listOf(new Integer[]{0, 0x10000, 0x80000});
    /**
     * Like the primary list, this one starts with 0 and then holds two single-bit values.
     */
    public static final List flagsSecondary = CollectionUtils.listOf(new Integer[]{0, 0x20000, 0x40000});

    /**
     * Assigned wins over related: with both true the error colour is returned, and with neither
     * true the plain text colour is returned.
     */
    public static final long getLineColor(boolean assigned, boolean related, Composer composer) {
        Palette colors = (Palette) composer.consume(ThemeLocals.localColors);
        if (assigned) {
            return colors.error;
        }
        if (related) {
            return colors.success;
        }
        return colors.text;
    }
}
