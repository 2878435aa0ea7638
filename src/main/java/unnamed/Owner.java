package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.rm.interchange.MainActivity;

/**
 * Base of the app's activity: owns its lifecycle, which follows the activity's callbacks, and its
 * view-model store, which survives a configuration change and is cleared when the activity really
 * ends.
 */
public abstract class Owner extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * View models by key. Handed on to the recreated activity by onRetainNonConfigurationInstance.
     */
    public ViewModelStore viewModelStore;
    public final LazyValue drawReporter = new LazyValue(DrawnReporter::new);
    /** drawReporter under the name DrawSyncExecutor reads. */
    public final LazyValue drawnReporter = drawReporter;
    /**
     * Runs work on the next draw of the window until the activity is fully drawn.
     */
    public final FrameDeferrer frameDeferrer = new FrameDeferrer((MainActivity) this);
    /**
     * The screens' back callbacks (BackHandler, BackHandlerKt), newest first; back with none goes to the
     * activity's own back (TaskRunner kind 4).
     */
    public final BackInvokedHandler backInvokedHandler = new BackInvokedHandler(new TaskRunner(this, (byte) 4));

    @Override
    public final LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    /**
     * A view model of this activity, made by the factory on first read; the store is not touched
     * before then, so this may be called while the activity is being constructed.
     */
    public final CacheEntry createViewModel(Object type, DefaultFactory factory) {
        return new CacheEntry(this, type, factory);
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ProcessLifecycleTracker.INSTANCE.attach(this);
        // From API 33 back also comes as the platform's callback; it is registered at ON_CREATE.
        if (Build.VERSION.SDK_INT >= 33) {
            lifecycle.addObserver(new BackCallbackObserver(backInvokedHandler, this));
        }
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        frameDeferrer.attachTo(getWindow().getDecorView());
        super.setContentView(view, params);
    }

    @Override
    public void reportFullyDrawn() {
        super.reportFullyDrawn();
        ((DrawReporter) drawReporter.getValue()).fullyDrawnReported();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        // Observers hear of the pause before the activity itself, the reverse of start.
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Once the state is saved the activity counts as only created, so no UI change is made
        // that the saved state would miss.
        if (lifecycle.currentState.isAtLeast(LifecycleState.CREATED)) {
            lifecycle.setCurrentState(LifecycleState.CREATED);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        // A configuration change keeps the view models for the next instance; a real end closes
        // them.
        if (!isChangingConfigurations() && viewModelStore != null) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    /** Back goes to the newest screen callback, or to the activity's own back when there is none. */
    @Override
    public void onBackPressed() {
        backInvokedHandler.handleBack();
    }

    public final void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * The back action when no callback takes it: the activity's own back press. After the state
     * has been saved the platform refuses it, and back is then dropped.
     */
    public static final void update(MainActivity activity) {
        try {
            activity.superOnBackPressed();
        } catch (IllegalStateException e) {
            if (!"Can not perform this action after onSaveInstanceState".equals(e.getMessage())) {
                throw e;
            }
        }
    }
}
