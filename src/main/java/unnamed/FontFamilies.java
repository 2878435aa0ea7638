/*
 * Holds shared font-family constants, created once when the class initializes: a
 * FontFamilyResolver and two NamedChoice values, each pairing a generic family name with a label
 * string.
 */
package unnamed;

public abstract class FontFamilies {

    public static final FontFamilyResolver defaultFontFamilyResolver;
    public static final NamedChoice sansSerif;
    public static final NamedChoice serif;

    static {
        FontFamilyResolver resolver = new FontFamilyResolver();
        defaultFontFamilyResolver = resolver;

        NamedChoice sansChoice = new NamedChoice("sans-serif", "FontFamily.SansSerif");
        sansSerif = sansChoice;

        NamedChoice serifChoice = new NamedChoice("serif", "FontFamily.Serif");
        serif = serifChoice;
    }
}
