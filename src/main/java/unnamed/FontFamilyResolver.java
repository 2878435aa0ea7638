package unnamed;

import android.graphics.Typeface;
import android.os.Build;

/**
 * Turns a font family, weight and style into the Android typeface that draws it. Named families
 * (sans-serif, serif ...) are the platform's own; no family means the default face. Faces are
 * cached, since text is measured again on every layout.
 */
public final class FontFamilyResolver {
    private final java.util.HashMap<String, Typeface> cache = new java.util.HashMap<>();

    public final synchronized Typeface resolve(FontFamilies family, FontWeight weight, FontStyle style) {
        int w = weight != null ? weight.weight : 400;
        boolean italic = style != null && style.value == 1;
        String name = family instanceof NamedChoice ? ((NamedChoice) family).key : null;
        String key = name + '/' + w + '/' + italic;
        Typeface face = this.cache.get(key);
        if (face == null) {
            Typeface base = name == null ? Typeface.DEFAULT : Typeface.create(name, Typeface.NORMAL);
            if (Build.VERSION.SDK_INT >= 28) {
                face = Typeface.create(base, w, italic);
            } else {
                int s = (w >= 600 ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
                face = Typeface.create(base, s);
            }
            this.cache.put(key, face);
        }
        return face;
    }
}
