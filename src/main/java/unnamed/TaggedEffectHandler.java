package unnamed;

import android.content.Context;

import java.util.Iterator;

/**
 * Single-argument callback whose body is selected by {@code kind}.
 */
public final class TaggedEffectHandler implements Command {

    public final byte kind;

    public TaggedEffectHandler(byte k) { this.kind = k; }

    /**
     * Runs the body chosen by kind on item, so item must have the type that kind expects or the
     * cast throws ClassCastException. Kinds 11 to 15, 23, 24 and 25 return a value; the rest
     * return Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object item) {
        switch (kind) {
            // These kinds do nothing and return Unit.INSTANCE.
            case 0, 1, 2, 3, 4, 5, 6, 9, 10, 16, 20, 22 -> { }
            // The bodies of kinds 7, 8, 11-15, 17-19, 21 and 23-28 and the focus-clearing default
            // wait in TaggedEffectHandlerRest: nothing in the build creates those kinds, and their
            // classes don't exist yet.
            default -> throw new IllegalArgumentException("No TaggedEffectHandler body for kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
