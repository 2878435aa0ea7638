/*
 * Supplies an animation duration scale that follows the system animator_duration_scale setting.
 * The first getScale call fetches a value stream shared per Context from ScaleCache.cache,
 * creating and starting a settings watcher if none exists, copies its current value into
 * scaleFactor and launches scaleJob in the recomposer scope with a block over that stream and this
 * object; later calls return scaleFactor directly. The remaining overrides let the object act as
 * its own element in a CoroutineContext.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public final class SystemDurationScale implements DurationScaleElement {
    public final Context context;
    /**
     * Must be assigned before the first getScale call; otherwise that call reaches
     * PieceFunction.throwIllegalState instead of launching scaleJob, and scaleJob stays null so
     * the next call tries again.
     */
    public ContextBoundScope recomposer;
    public final FloatHolder scaleFactor;
    /**
     * Null until a getScale call launches it; once set, getScale skips the cache and returns
     * scaleFactor.
     */
    public Job scaleJob;

    public SystemDurationScale(Context context) {
        this.context = context;
        this.scaleFactor = new FloatHolder(1f);
    }

    @Override
    public final CoroutineContext getAnimationSpec(CoroutineContext other) {
        return Closeables.plusContext(this, other);
    }

    @Override
    public final ContextElement getTransformer(ContextKey key) {
        return Closeables.getElement(this, key);
    }

    /**
     * Folds over this object alone, as a single context element.
     */
    @Override
    public final Object fold(ComposeFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext getDecay(ContextKey key) {
        return Closeables.minusKey(this, key);
    }

    @Override
    public final float getScale() {
        if (this.scaleJob == null) {
            Context context = this.context;
            ContextMap cache = ScaleCache.cache;
            ValueStream stream;
            // One shared watcher of the system animator scale per context.
            synchronized (cache) {
                Object cached = cache.get(context);
                // On a cache miss the watcher and its stream are built while holding the cache
                // lock, so two callers for the same Context cannot both create one here.
                if (cached == null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                    EventChannel channel = ListUtils.channel(-1, 6, null);
                    Handler handler = AppHelpers.createHandler(Looper.getMainLooper());
                    ScaleObserver observer = new ScaleObserver(channel, handler);
                    SettingsWatcher watcher = new SettingsWatcher(contentResolver, uri, observer, channel, context, null);
                    TaggedBlock block = new TaggedBlock(watcher, ((byte) 26));
                    RootJob job = new RootJob(null);
                    CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                    CoroutineContext executionContext = Closeables.plusContext(job, DispatcherHolder.getMain());
                    cached = ComposeUiUtils.startDeferredAsync(block, new ContextBoundScope(executionContext), new SharingPolicy(),
                            Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
                    cache.put(context, cached);
                }
                stream = (ValueStream) cached;
            }
            float f = ((Number) stream.getValue()).floatValue();
            // Stored before the recomposer check, so scaleFactor is updated even when the call
            // then fails.
            this.scaleFactor.setFloat(f);
            ContextBoundScope scope = this.recomposer;
            if (scope != null) {
                this.scaleJob = CoroutineBuilders.launch(scope, null, new SuspendBlock(stream, this, null, ((byte) 16)), 3);
                return this.scaleFactor.getFloat();
            }
            PieceFunction.throwIllegalState("MotionDurationScale scale factor requested before recomposer loop start");
            return 0f;
        }
        return this.scaleFactor.getFloat();
    }
}
