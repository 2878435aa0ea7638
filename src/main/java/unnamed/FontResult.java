package unnamed;

import android.net.Uri;
import android.provider.FontsContract;

/**
 * One font a font provider returned: where to open it, which face of a collection, its style, and
 * the provider's result code for it (0 when the font can be used).
 */
public final class FontResult {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontResult(FontsContract.FontInfo info) {
        this.uri = info.getUri();
        this.ttcIndex = info.getTtcIndex();
        this.weight = info.getWeight();
        this.italic = info.isItalic();
        this.resultCode = info.getResultCode();
    }
}
