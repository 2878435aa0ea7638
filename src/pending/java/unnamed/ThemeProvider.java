/*
 * Builds a CacheKey inside a Compose replaceable group and keeps it as a remembered value. The key
 * holds the first locale's language, script and region, a light or dark color mode from the
 * night-mode bits, and a density bucket. It is rebuilt only when the locale, the dark flag or the
 * density source changes, or when nothing is remembered yet. Otherwise the remembered object is
 * returned unchanged.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.Locale;

/**
 * Remembers the language, script, region, night mode and density of the current composition.
 */
public final class ThemeProvider {

    public static CacheKey rememberTheme(Composer composer) {
        composer.startReplaceableGroup(1808039825);

        SelectionState primarySelectionState = (SelectionState) ThemeHost.INSTANCE.currentLocales().locales.get(0);

        Configuration config = (Configuration) composer.consume(LocalConfigurationKey.LOCAL_CONFIGURATION);

        boolean dark = (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        ConfigSource configSource = (ConfigSource) composer.consume(LocalDensityKey.LOCAL_DENSITY);

        Object result;

        // The non-short-circuit | makes all three changed calls run, so the composer compares and
        // records every current value on each pass.
        boolean shouldInvalidate = composer.changed(primarySelectionState)
            | composer.changed(dark)
            | composer.changed(configSource);

        Object cachedValue = composer.rememberedValue();

        if (shouldInvalidate || cachedValue == Composer.EMPTY) {
            Locale locale = primarySelectionState.locale;

            LanguageQualifier languageTag = new LanguageQualifier(locale.getLanguage());
            ScriptTag scriptTag = new ScriptTag(locale.getScript());
            RegionTag regionTag = new RegionTag(locale.getCountry());

            ColorMode colorMode = dark ? ColorMode.DARK : ColorMode.LIGHT;

            float screenScalePixelsPerDp = configSource.density();

            double scale = screenScalePixelsPerDp;
            // Buckets by upper bound. A density of 2.0 stops at XHDPI, 2.625 falls to XXHDPI, and
            // anything above 3.0 is XXXHDPI.
            DensityQualifier density = scale <= 0.75 ? DensityQualifier.LDPI
                    : scale <= 1.0 ? DensityQualifier.MDPI
                    : scale <= 1.5 ? DensityQualifier.HDPI
                    : scale <= 2.0 ? DensityQualifier.XHDPI
                    : scale <= 3.0 ? DensityQualifier.XXHDPI : DensityQualifier.XXXHDPI;

            result = new CacheKey(languageTag, scriptTag, regionTag, colorMode, density);

            composer.updateRememberedValue(result);
        } else {
            result = cachedValue;
        }

        CacheKey themeHash = (CacheKey) result;

        // Closes the group begun at the start. Both the rebuild branch and the cached branch reach
        // this call.
        composer.end(false);

        return themeHash;
    }
}
