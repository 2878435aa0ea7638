package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import java.util.Collections;
import java.util.Locale;

/**
 * A string the .cvr tables don't hold (the root's message templates, two map panel titles): it
 * lives in the app's res/values (values-fr in French) under its plain id, and
 * ResourceFileReader.getString reads it from there in the locale asked for.
 */
public class AppStringResource extends StringResourceEntry {
    public final int id;

    public AppStringResource(String name, int id) {
        super("string:" + name, Collections.emptySet());
        this.id = id;
    }

    /** The text in locale; the app's assets store holds the app's Context. */
    public final String text(ByteSource source, Locale locale) {
        Context context = (Context) ((MultiStore) source).value;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config).getString(this.id);
    }
}
