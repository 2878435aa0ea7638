package unnamed;

public final class TimedInt extends TimedEntry {
    public int value;

    public TimedInt(long j, int i) {
        super(j);
        this.value = i;
    }

    @Override // unnamed.TimedEntry
    public final void copyFrom(TimedEntry timedEntry) {
        // Requires a TimedInt. Null or another TimedEntry subtype throws.
        timedEntry.getClass();
        this.value = ((TimedInt) timedEntry).value;
    }

    @Override // unnamed.TimedEntry
    public final TimedEntry copyAt(long j) {
        return new TimedInt(j, this.value);
    }
}
