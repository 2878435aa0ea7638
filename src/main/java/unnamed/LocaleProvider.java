package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.Locale;

/**
 * ConnectorRules' locale provider, moved out of ConnectorRulesRest unchanged: it is live, the settings
 * root (Localizer.showSettings) runs all its content under the settings' language through it
 * (MathUtil.provideLanguage), while the rest of ConnectorRulesRest is not.
 */
public abstract class LocaleProvider {

    public static final void ProvideLocale(String localeTag, RestartableLambda content, Composer composer, int changed) {
        localeTag.getClass();
        composer.startRestartGroup(-154495971);
        // Bit value 4 marks localeTag as changed since the last composition and 2 as unchanged;
        // the caller's bits are ORed in.
        int i = (composer.changed(localeTag) ? 4 : 2) | changed;
        if (composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The system locale is read once on first composition and then remembered, so an empty
            // tag keeps that locale even if the system setting later changes.
            if (remembered == empty) {
                remembered = Resources.getSystem().getConfiguration().getLocales().get(0);
                composer.updateRememberedValue(remembered);
            }
            Locale defaultLocale = (Locale) remembered;
            Locale locale = localeTag.length() != 0 ? Locale.forLanguageTag(localeTag) : defaultLocale;
            Context context = (Context) composer.consume(LocalsHolder.LocalContext);

            LazyFactory localConfiguration = LocalsHolder.LocalConfiguration;
            Configuration parentConfiguration = (Configuration) composer.consume(localConfiguration);
            boolean changed2 = composer.changed(parentConfiguration) | composer.changed(locale);
            Object currentConfiguration = composer.rememberedValue();
            // A new Configuration is built only when the parent configuration or the locale
            // changes; otherwise the remembered one is reused.
            if (changed2 || currentConfiguration == empty) {
                Configuration localized = new Configuration(parentConfiguration);
                currentConfiguration = localized;
                localized.setLocale(locale);
                composer.updateRememberedValue(currentConfiguration);
            }
            Configuration resources = (Configuration) currentConfiguration;
            // These calls change the process-wide default locale and the context's resources on
            // every execution, not only when the locale changes.
            Locale.setDefault(locale);
            context.getResources().updateConfiguration(resources, context.getResources().getDisplayMetrics());
            LocalProviders.provide(localConfiguration.create(resources), content, composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LocaleRestarter(localeTag, content, changed, (byte) 1);
        }
    }
}
