package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class PointerModifiers {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    /**
     * Each helper appends its command modifier after the given modifier.
     */
    public static final Modifier withPointer(Modifier modifier, Command command) {
        return modifier.then(new CommandModifier(command));
    }

    public static final Modifier withPointerFlag(UiModifier modifier, boolean flag, Command command) {
        return modifier.then(new FlaggedCommandModifier(command, flag));
    }

    /**
     * Same as withPointerFlag with the flag false.
     */
    public static Modifier withPointerDefault(Modifier modifier, Command command) {
        return withPointerFlag(modifier, false, command);
    }
}
