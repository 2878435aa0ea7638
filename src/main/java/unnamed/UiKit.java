package unnamed;

/**
 * The settings kit (SettingsComponentsKt) under the name the map screen and the route panels call it
 * by, with the padding helpers of ArrayUtilsKt they use beside it. Each member draws or builds what
 * it names with the same parameters in the same order.
 */
public abstract class UiKit extends SettingsComponentsKt {

    public static final void iconButton(float size, int changed, int defaultsPresent, ContentSlot3 onClick,
            Composer composer, Series icon, String label, boolean z, boolean z2) {
        IconButton(size, changed, defaultsPresent, onClick, composer, (ToolIcon) icon, label, z, z2);
    }

    public static final void textButton(String label, boolean enabled, boolean highlighted, ContentSlot3 onClick,
            Composer composer, int changed, int defaultsPresent) {
        SettingsRow(label, enabled, highlighted, onClick, composer, changed, defaultsPresent);
    }

    /**
     * An amount of money in the format for gains or for losses.
     */
    public static final String formatMoney(long amount, Composer composer) {
        return formatDuration(amount, composer);
    }

    public static final Modifier padding(UiModifier modifier, float all) {
        return ArrayUtilsKt.padding(modifier, all);
    }

    /**
     * Bits 1, 2, 4 and 8 of mask leave start, top, end and bottom at 0.
     */
    public static final Modifier paddingMasked(UiModifier modifier, float start, float top, float end, float bottom,
            int mask) {
        return ArrayUtilsKt.padding(modifier, start, top, end, bottom, mask);
    }

    /**
     * Bits 1 and 2 of mask leave the horizontal and the vertical padding at 0.
     */
    public static final Modifier paddingAxes(UiModifier modifier, float horizontal, float vertical, int mask) {
        return ArrayUtilsKt.paddingSymmetric(modifier, horizontal, vertical, mask);
    }

    /**
     * The composer's compound key hash at this point, which a layout node stores.
     */
    public static final long keyHash(Composer composer) {
        return composer.compoundKeyHash;
    }
}
