package unnamed;

/**
 * A lazily computed value safe to read from several threads, under the name the code uses where
 * it makes one; the work is TokenRef's.
 */
public final class cb2 extends TokenRef {
    public cb2(ContentSlot3 initializer) {
        super(initializer);
    }
}
