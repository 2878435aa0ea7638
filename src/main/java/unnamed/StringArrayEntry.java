package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A string array the new-game screen labels its choices with (MapCapacity.resolveStringArray):
 * one of the .cvr tables' arrays, or, for the choices those tables hold no array for, one from the
 * app's res/values (androidId).
 */
public final class StringArrayEntry extends NamedSet {
    public final int androidId;

    /** A .cvr array, as the table names it. */
    public StringArrayEntry(NamedSetBase from) {
        super(from.key, from.items);
        this.androidId = 0;
    }

    /** A res/values array. */
    public StringArrayEntry(String name, int androidId) {
        super("string-array:" + name, java.util.Collections.emptySet());
        this.androidId = androidId;
    }

    /** The items in the current language. */
    public final List items() {
        if (this.androidId == 0) {
            return ResourceFileReader.getStringArray(this);
        }
        Context context = (Context) ((MultiStore) ResourceFileReader.assets).value;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.getDefault());
        return Arrays.asList(context.createConfigurationContext(config).getResources().getStringArray(this.androidId));
    }
}
