package unnamed;

/**
 * An int state seen through its short accessors: g reads it, h writes it. Value implements it.
 */
public interface g51 {
    int g();

    void h(int value);
}
