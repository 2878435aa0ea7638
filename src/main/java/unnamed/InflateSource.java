package unnamed;

import java.util.zip.Inflater;

/**
 * Where a SaveReader gets more bytes once its buffer is used up: the inflater over the save's
 * compressed body. kind 8 is the save body; finished is set once the inflater has nothing more.
 */
public final class InflateSource {
    public final byte kind;
    public boolean finished;
    public Inflater inflater;

    public InflateSource(byte kind, boolean finished) {
        this.kind = kind;
        this.finished = finished;
    }
}
