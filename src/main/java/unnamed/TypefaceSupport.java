package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Makes a typeface from fonts a font provider returned, opening the best matching one through the
 * content resolver.
 */
public final class TypefaceSupport {
    public static final TypefaceSupport IMPL = new TypefaceSupport();

    /**
     * Returns null when no font can be used or the chosen one can't be opened.
     */
    public final Typeface create(Context context, FontResult[] fonts) {
        FontResult best = bestMatch(fonts);
        if (best == null) {
            return null;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(best.uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            return new Typeface.Builder(pfd.getFileDescriptor())
                    .setWeight(best.weight)
                    .setItalic(best.italic)
                    .setTtcIndex(best.ttcIndex)
                    .build();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The usable font closest to the regular style: upright first, then weight nearest 400.
     */
    private static FontResult bestMatch(FontResult[] fonts) {
        FontResult best = null;
        long bestScore = Long.MAX_VALUE;
        for (FontResult font : fonts) {
            if (font.resultCode != 0) {
                continue;
            }
            long score = Math.abs((long) font.weight - 400) + (font.italic ? 1L << 32 : 0L);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }
}
