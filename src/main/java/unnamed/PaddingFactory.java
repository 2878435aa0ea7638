package unnamed;

/**
 * The padding helpers of ArrayUtilsKt under the name some composables use.
 */
public final class PaddingFactory extends ArrayUtilsKt {
    private PaddingFactory() {
    }

    public static final Modifier padded(UiModifier modifier, float all) {
        return padding(modifier, all);
    }
}
