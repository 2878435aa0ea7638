package unnamed;

/**
 * A Box's measure policy under the short name the root screen holds its base layer's policy by
 * (Localizer: `pt0 policy = di.c(o2.g, false)`).
 */
public interface pt0 extends MeasurePolicy {

    /**
     * rememberTextMeasurer under its short name: a text measurer kept by the composition, holding
     * the last cacheSize results (mask bit 1 leaves cacheSize out: 8).
     */
    static nf2 q0(int cacheSize, int mask, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new nf2((mask & 1) != 0 ? 8 : cacheSize);
            composer.updateRememberedValue(remembered);
        }
        return (nf2) remembered;
    }

    /** pluralStringResource under its short name: the plural's form for count, filled from args. */
    static String j0(el1 resource, int count, Object[] args, Composer composer, int changed) {
        return PluralStrings.pluralStringResource(resource, count, args, composer, changed);
    }
}
