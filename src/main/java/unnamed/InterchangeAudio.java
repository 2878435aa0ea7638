package unnamed;

import android.util.Log;

import com.rm.interchange.audio.Synth;

import java.util.ArrayList;
import java.util.List;

/**
 * Interchange's audio. The native load is guarded, and every call through here
 * is a no-op while {@link #enabled} is false.
 */
public final class InterchangeAudio {

    /** Result of the native load; false if it threw. */
    public static final boolean loaded;

    /** Gates {@link #sendEvent} and {@link #updateMusic}. */
    public static volatile boolean enabled = false;

    /** The bus gains last sent to the running engine; null forces the next push. */
    public static float[] lastGains;

    /** The engine was started on the selected output. */
    public static volatile boolean running;

    /** Voice slot in use, -1 for none; reset with each engine start. */
    public static int activeIndex = -1;

    /** Cues waiting for the engine; dropped with each engine start. */
    public static final ArrayList queue = new ArrayList();

    public static final List<String> eraNames;
    public static final boolean[] eraPlayed;
    public static int currentEra;
    public static ExceptionHandlerJob musicJob;

    public static void sendEvent(int kind, int x, int mask, float intensity, float[] hsv) {
        // Bits 4 and 16 zero intensity and x before the enabled check. The native call always gets
        // 0 as its third argument.
        if ((mask & 4) != 0) intensity = 0;
        if ((mask & 16) != 0) x = 0;
        if (!enabled) return;
        Synth.INSTANCE.nativeEvent(kind, x, 0, intensity, hsv);
    }

    public static void updateMusic(CoroutineScope scope, int tier, int tile) {
        if (!enabled) return;
        // Tier thresholds pick the era from 0 to 5, so 1960 gives era 2 and 2040 or more gives 5.
        int era = tier < 1918 ? 0 : (tier < 1952 ? 1 : (tier < 1978 ? 2 : (tier < 2000 ? 3 : (tier < 2040 ? 4 : 5))));
        // Each era has two slots, with the second used when tile is 2 or more. For example, tier
        // 1960 with tile 3 gives 5, and a tier of 0 or less gives -1.
        tile = tier <= 0 ? -1 : era * 2 + (tile >= 2 ? 1 : 0);
        // Music changes only when the slot changes. The old job is cancelled first, and a new job
        // is launched only for a non-negative slot not yet marked played.
        if (tile != currentEra) {
            currentEra = tile;
            Job job = musicJob;
            if (job != null) job.cancel(null);
            Synth.INSTANCE.nativeMusic(tile);
            if (tile >= 0 && !eraPlayed[tile]) {
                InterchangeAudio.musicJob = CoroutineBuilders.launch(scope, null, null, new MusicEraJob(tile, era, null), 3);
            }
        }
    }

    static {
        Object loadResult;
        try {
            loadResult = Synth.INSTANCE.load();
        } catch (Throwable th) {
            loadResult = new LoadFailure(th);
        }
        Throwable throwableExceptionOrNull = ResultUtils.exceptionOrNull(loadResult);
        if (throwableExceptionOrNull != null) {
            Log.i("Interchange", "Interchange audio: " + throwableExceptionOrNull.getMessage());
        }
        loaded = (Boolean) (loadResult instanceof LoadFailure ? Boolean.FALSE : loadResult);
        eraNames = ArrayUtils.asList(new String[]{"1905_parlour", "1935_swing", "1965_sixties", "1990_synth_pop", "2020_ambient", "2060_future"});
        // Two slots per era gives 12 entries.
        eraPlayed = new boolean[eraNames.size() * 2];
        // Starting at -1 means a first call with a tier of 0 or less changes nothing.
        currentEra = -1;
    }
}
