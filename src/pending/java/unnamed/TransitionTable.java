package unnamed;

public abstract class TransitionTable {
    public static final e81 transitions;

    static {
        js advancing = ls.e;
        js slowing = ls.x;

        wy advance = new wy(advancing, advancing, 1);
        yy slow = new yy(advancing, slowing, 0);
        yy steady = new yy(slowing, advancing, 0);

        e81 empty = hq0.a;
        // Only three ordered pairs are registered; slowing followed by slowing has no entry.
        e81 table = new e81();
        // a key holds the first state's code in the low six bits and the second's above them
        table.h(advancing.c | advancing.c << 6, advance);
        table.h(advancing.c | slowing.c << 6, slow);
        table.h(slowing.c | advancing.c << 6, steady);
        transitions = table;
    }
}
