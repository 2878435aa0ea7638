package unnamed;

import android.util.Log;

/**
 * Writes a line of the hosting and sync log to the system log. kind says whose line it is (0 the
 * lockstep, 5 the host), which becomes the tag.
 */
public class LogSink implements Command {
    public final byte kind;

    public LogSink(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object line) {
        Log.i(this.kind == 0 ? "interchange-sync" : "interchange-host", String.valueOf(line));
        return UnitValue.INSTANCE;
    }
}
