package unnamed;

/**
 * An int progression as the code names it where it holds one: f is the first value and g the last
 * value actually reached. IntProgression, and so IntRange, are of this type.
 */
public abstract class jq0 implements Iterable {
    public final int f;
    public final int g;

    protected jq0(int first, int last) {
        this.f = first;
        this.g = last;
    }

    @Override
    public abstract kq0 iterator();
}
