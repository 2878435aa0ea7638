package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * The languages text is in, most preferred first; line breaking and glyph choice follow them.
 */
public final class LocaleList {
    public final List<Locale> locales;

    public LocaleList(List<Locale> locales) {
        this.locales = locales;
    }

    public final Locale first() {
        return this.locales.isEmpty() ? Locale.getDefault() : this.locales.get(0);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LocaleList && ((LocaleList) other).locales.equals(this.locales);
    }

    @Override
    public final int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public final String toString() {
        return "LocaleList(localeList=" + this.locales + ')';
    }
}
