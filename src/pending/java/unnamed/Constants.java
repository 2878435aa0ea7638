package unnamed;

public abstract class Constants {
    public static final int NONE;

    static {
        // NONE is 0; the initializer also builds a c81(0) and keeps no reference to it.
        NONE = 0;
        new c81(0);
    }
}
