package unnamed;

public final class Bounds {
    public final BadgeSource min;
    public final BadgeSource max;
    public final float fraction;

    public Bounds(BadgeSource min, BadgeSource max, float fraction) {
        // getClass() rejects a null min with NullPointerException; max may be null.
        min.getClass();
        this.min = min;
        this.max = max;
        this.fraction = fraction;
    }
}
