package unnamed;

/**
 * One sample of a velocity tracker: the value (b) seen at an uptime in milliseconds (a). The
 * tracker reuses these objects as its ring buffer wraps.
 */
public final class VelocitySample {
    public long a;
    public float b;
}
