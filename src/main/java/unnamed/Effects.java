package unnamed;

/**
 * Effects of composable code: a launched effect runs its block in a coroutine while its keys stay
 * the same and restarts it when one changes; a disposable effect runs its disposer when its key
 * changes or it leaves the composition.
 */
public abstract class Effects {
    public static final void launched(ComposeFunction block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext, block));
        }
    }

    public static final void observeEffect(ComposeFunction block, Composer composer, Object key) {
        launched(block, composer, key);
    }

    public static final void launch(Object key1, Object key2, ComposeFunction block, Composer composer) {
        launchedEffectPair(key1, key2, block, composer);
    }

    public static final void launchedEffectPair(Object key1, Object key2, ComposeFunction block, Composer composer) {
        // Both keys are compared, so each records its value for the next pass.
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext, block));
        }
    }

    public static final void keyedLaunchedEffect(Object key1, Object key2, Object key3, ComposeFunction block, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext, block));
        }
    }

    public static final void disposable(Object key, Command effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.EMPTY) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    /**
     * A scope for callbacks to launch coroutines in, bound to the composition; the caller remembers it.
     */
    public static final CoroutineScope createScope(Composer composer) {
        return new CompositionCoroutineScope(composer.applyCoroutineContext);
    }

    public static final CoroutineScope rememberScope(Composer composer) {
        return createScope(composer);
    }

    public static final CoroutineScope rememberCoroutineScope(Composer composer) {
        return createScope(composer);
    }

    /**
     * The world tick's end of the label pass (EntityRules.refreshLabel): the labels over vehicles
     * that were not refreshed in this tick go, as their vehicle is gone, wrecked or no longer
     * shown.
     */
    public static final void tick(WorldMap world) {
        long tick = world.tickCounter;
        java.util.Iterator entries = world.tileLabels.values().iterator();
        while (entries.hasNext()) {
            Object stamp = entries.next();
            if (!(stamp instanceof Long) || ((Long) stamp).longValue() >>> 32 != tick) {
                entries.remove();
            }
        }
    }
}
