package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value passed down the composition without being passed through every call. Reading one
 * with Composer.consume gives the value the nearest enclosing provider gave, or the default.
 */
public class CompositionLocal {
    public final Function0 defaultFactory;
    /**
     * The default is computed once, on the first read that finds no provider.
     */
    private Object defaultValue;
    private boolean defaultComputed;

    public CompositionLocal(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public final synchronized Object getDefaultValue() {
        if (!defaultComputed) {
            defaultValue = defaultFactory == null ? null : defaultFactory.invoke();
            defaultComputed = true;
        }
        return defaultValue;
    }

    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value, true);
    }

    /**
     * Provides value only where no enclosing provider gave this local one already.
     */
    public final ProvidedValue providesDefault(Object value) {
        return new ProvidedValue(this, value, false);
    }

    public final Object getCurrent(Composer composer) {
        return composer.consume(this);
    }

    /**
     * Runs content with values provided to everything it composes.
     */
    public static void provide(ProvidedValue[] values, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        composer.startProviders(values);
        // The content gets no change bits of its own, so it compares its captures itself.
        content.invoke(composer, Integer.valueOf(0));
        composer.endProviders();
    }
}
