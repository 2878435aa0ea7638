/*
 * Defines a fixed table of public static LazyValue constants in three families. Each constant
 * wraps a provider object created with a small byte index: linear fields wrap
 * StringResourceProvider2, gamma fields wrap StringResourceProvider3 and log fields wrap
 * ComposeStringSource. In every field the number in the name equals the byte passed in. All of
 * them are created once, in declaration order, when the class is initialized, and other code reads
 * them as static fields. The last two fields add no new providers; they alias two gamma entries.
 */
package unnamed;

/**
 * Declared abstract with nothing but static fields, so it cannot be instantiated directly and
 * works only as a holder for these shared constants.
 */
public abstract class ColorSpaces {
    /**
     * The linear family covers indices 14 through 29, each exactly once. The byte casts lose
     * nothing, since every index used in this class is at most 29, well below the byte limit of
     * 127.
     */
    public static final LazyValue linear14 = new LazyValue(new StringResourceProvider2((byte) 14));
    public static final LazyValue linear16 = new LazyValue(new StringResourceProvider2((byte) 16));
    public static final LazyValue linear27 = new LazyValue(new StringResourceProvider2((byte) 27));
    /**
     * The gamma family covers every index from 0 through 29 exactly once. The first fields of each
     * family are declared out of numeric order. That only changes the sequence in which providers
     * are constructed during class initialization, never which index a field carries.
     */
    public static final LazyValue gamma7 = new LazyValue(new StringResourceProvider3((byte) 7));
    public static final LazyValue gamma19 = new LazyValue(new StringResourceProvider3((byte) 19));
    public static final LazyValue gamma27 = new LazyValue(new StringResourceProvider3((byte) 27));
    /**
     * The log family also covers every index from 0 through 29 exactly once.
     */
    public static final LazyValue log6 = new LazyValue(new ComposeStringSource((byte) 6));
    public static final LazyValue log18 = new LazyValue(new ComposeStringSource((byte) 18));
    public static final LazyValue linear25 = new LazyValue(new StringResourceProvider2((byte) 25));
    public static final LazyValue gamma6 = new LazyValue(new StringResourceProvider3((byte) 6));
    public static final LazyValue gamma17 = new LazyValue(new StringResourceProvider3((byte) 17));
    public static final LazyValue gamma28 = new LazyValue(new StringResourceProvider3((byte) 28));
    public static final LazyValue log9 = new LazyValue(new ComposeStringSource((byte) 9));
    public static final LazyValue log20 = new LazyValue(new ComposeStringSource((byte) 20));
    /**
     * The remaining linear fields run in ascending order and skip 16, 25 and 27, which are
     * declared above, so no index repeats.
     */
    public static final LazyValue linear15 = new LazyValue(new StringResourceProvider2((byte) 15));
    public static final LazyValue linear17 = new LazyValue(new StringResourceProvider2((byte) 17));
    public static final LazyValue linear18 = new LazyValue(new StringResourceProvider2((byte) 18));
    public static final LazyValue linear19 = new LazyValue(new StringResourceProvider2((byte) 19));
    public static final LazyValue linear20 = new LazyValue(new StringResourceProvider2((byte) 20));
    public static final LazyValue linear21 = new LazyValue(new StringResourceProvider2((byte) 21));
    public static final LazyValue linear22 = new LazyValue(new StringResourceProvider2((byte) 22));
    public static final LazyValue linear23 = new LazyValue(new StringResourceProvider2((byte) 23));
    public static final LazyValue linear24 = new LazyValue(new StringResourceProvider2((byte) 24));
    public static final LazyValue linear26 = new LazyValue(new StringResourceProvider2((byte) 26));
    public static final LazyValue linear28 = new LazyValue(new StringResourceProvider2((byte) 28));
    public static final LazyValue linear29 = new LazyValue(new StringResourceProvider2((byte) 29));
    /**
     * Gamma resumes at 0 in ascending order, skipping 6, 7, 17, 19, 27 and 28 because those fields
     * already exist above.
     */
    public static final LazyValue gamma0 = new LazyValue(new StringResourceProvider3((byte) 0));
    public static final LazyValue gamma1 = new LazyValue(new StringResourceProvider3((byte) 1));
    public static final LazyValue gamma2 = new LazyValue(new StringResourceProvider3((byte) 2));
    public static final LazyValue gamma3 = new LazyValue(new StringResourceProvider3((byte) 3));
    public static final LazyValue gamma4 = new LazyValue(new StringResourceProvider3((byte) 4));
    public static final LazyValue gamma5 = new LazyValue(new StringResourceProvider3((byte) 5));
    public static final LazyValue gamma8 = new LazyValue(new StringResourceProvider3((byte) 8));
    public static final LazyValue gamma9 = new LazyValue(new StringResourceProvider3((byte) 9));
    public static final LazyValue gamma10 = new LazyValue(new StringResourceProvider3((byte) 10));
    public static final LazyValue gamma11 = new LazyValue(new StringResourceProvider3((byte) 11));
    public static final LazyValue gamma12 = new LazyValue(new StringResourceProvider3((byte) 12));
    public static final LazyValue gamma13 = new LazyValue(new StringResourceProvider3((byte) 13));
    public static final LazyValue gamma14 = new LazyValue(new StringResourceProvider3((byte) 14));
    public static final LazyValue gamma15 = new LazyValue(new StringResourceProvider3((byte) 15));
    public static final LazyValue gamma16 = new LazyValue(new StringResourceProvider3((byte) 16));
    public static final LazyValue gamma18 = new LazyValue(new StringResourceProvider3((byte) 18));
    public static final LazyValue gamma20 = new LazyValue(new StringResourceProvider3((byte) 20));
    public static final LazyValue gamma21 = new LazyValue(new StringResourceProvider3((byte) 21));
    public static final LazyValue gamma22 = new LazyValue(new StringResourceProvider3((byte) 22));
    public static final LazyValue gamma23 = new LazyValue(new StringResourceProvider3((byte) 23));
    public static final LazyValue gamma24 = new LazyValue(new StringResourceProvider3((byte) 24));
    public static final LazyValue gamma25 = new LazyValue(new StringResourceProvider3((byte) 25));
    public static final LazyValue gamma26 = new LazyValue(new StringResourceProvider3((byte) 26));
    public static final LazyValue gamma29 = new LazyValue(new StringResourceProvider3((byte) 29));
    /**
     * Log resumes at 0 in ascending order, skipping 6, 9, 18 and 20, which are declared above.
     */
    public static final LazyValue log0 = new LazyValue(new ComposeStringSource((byte) 0));
    public static final LazyValue log1 = new LazyValue(new ComposeStringSource((byte) 1));
    public static final LazyValue log2 = new LazyValue(new ComposeStringSource((byte) 2));
    public static final LazyValue log3 = new LazyValue(new ComposeStringSource((byte) 3));
    public static final LazyValue log4 = new LazyValue(new ComposeStringSource((byte) 4));
    public static final LazyValue log5 = new LazyValue(new ComposeStringSource((byte) 5));
    public static final LazyValue log7 = new LazyValue(new ComposeStringSource((byte) 7));
    public static final LazyValue log8 = new LazyValue(new ComposeStringSource((byte) 8));
    public static final LazyValue log10 = new LazyValue(new ComposeStringSource((byte) 10));
    public static final LazyValue log11 = new LazyValue(new ComposeStringSource((byte) 11));
    public static final LazyValue log12 = new LazyValue(new ComposeStringSource((byte) 12));
    public static final LazyValue log13 = new LazyValue(new ComposeStringSource((byte) 13));
    public static final LazyValue log14 = new LazyValue(new ComposeStringSource((byte) 14));
    public static final LazyValue log15 = new LazyValue(new ComposeStringSource((byte) 15));
    public static final LazyValue log16 = new LazyValue(new ComposeStringSource((byte) 16));
    public static final LazyValue log17 = new LazyValue(new ComposeStringSource((byte) 17));
    public static final LazyValue log19 = new LazyValue(new ComposeStringSource((byte) 19));
    public static final LazyValue log21 = new LazyValue(new ComposeStringSource((byte) 21));
    public static final LazyValue log22 = new LazyValue(new ComposeStringSource((byte) 22));
    public static final LazyValue log23 = new LazyValue(new ComposeStringSource((byte) 23));
    public static final LazyValue log24 = new LazyValue(new ComposeStringSource((byte) 24));
    public static final LazyValue log25 = new LazyValue(new ComposeStringSource((byte) 25));
    public static final LazyValue log26 = new LazyValue(new ComposeStringSource((byte) 26));
    public static final LazyValue log27 = new LazyValue(new ComposeStringSource((byte) 27));
    public static final LazyValue log28 = new LazyValue(new ComposeStringSource((byte) 28));
    public static final LazyValue log29 = new LazyValue(new ComposeStringSource((byte) 29));

    // The two texts formatDuration picks by the sign of a money amount (it formats the amount's
    // magnitude): money for zero and up, money_owed below zero.
    public static final LazyValue positiveAmount = gamma25;
    /**
     * Both aliases are plain reference copies: positiveAmount and gamma25 are one LazyValue
     * object, as are negativeAmount and gamma28. Any state inside it is shared, and == between an
     * alias and its source is true. They must stay below the gamma fields they name, because
     * naming a static field by its simple name before its declaration is a compile-time illegal
     * forward reference.
     */
    public static final LazyValue negativeAmount = gamma28;
}
