package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * The composition locals the owner view gives everything composed in it: its density and layout
 * direction, its context and configuration, the view itself and the lifecycle owner of its tree.
 * Read outside a composition made by an owner view, each reports that nothing provided it.
 */
public final class HostLocals {
    public static final CompositionLocal LocalDensity = required("LocalDensity");
    public static final CompositionLocal LocalLayoutDirection = required("LocalLayoutDirection");
    public static final CompositionLocal LocalContext = required("LocalContext");
    // A LazyFactory, as the locale provider reads it, to provide a configuration of its locale.
    public static final LazyFactory LocalConfiguration = new LazyFactory(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    }, (byte) 0);
    public static final CompositionLocal LocalView = required("LocalView");
    public static final CompositionLocal LocalLifecycleOwner = required("LocalLifecycleOwner");

    private HostLocals() {
    }

    private static CompositionLocal required(final String name) {
        return new CompositionLocal(() -> {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        });
    }

    /**
     * The values view provides, the lifecycle owner being the one its tree has.
     */
    public static ProvidedValue[] provided(AndroidComposeView view, LifecycleOwner lifecycleOwner) {
        Context context = view.getContext();
        Configuration configuration = context.getResources().getConfiguration();
        return new ProvidedValue[] {
                LocalDensity.provides(view.density),
                LocalLayoutDirection.provides(view.layoutDirection),
                LocalContext.provides(context),
                LocalConfiguration.provides(configuration),
                LocalView.provides((View) view),
                LocalLifecycleOwner.provides(lifecycleOwner),
                UiLocals.viewSettings.provides(new AndroidViewConfiguration(android.view.ViewConfiguration.get(context))),
        };
    }

    /**
     * content run with the values view provides.
     */
    public static kotlin.jvm.functions.Function2 provideTo(final AndroidComposeView view, final LifecycleOwner lifecycleOwner,
            final kotlin.jvm.functions.Function2 content) {
        return (composer, changed) -> {
            CompositionLocal.provide(provided(view, lifecycleOwner), content, (Composer) composer, 0);
            return kotlin.Unit.INSTANCE;
        };
    }
}
