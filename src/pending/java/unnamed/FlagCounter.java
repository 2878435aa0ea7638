/*
 * Command whose kind picks its behaviour: kind 0 turns an Event into a CleanupTask over the shared
 * flags array, and any other kind records a change in a ToggleState in flags[0].
 */
package unnamed;

public final class FlagCounter implements Command {
    public final boolean[] flags;
    public final byte kind;

    public FlagCounter(boolean[] flags, byte kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object input) {

        byte kind = this.kind;
        boolean[] flags = this.flags;

        switch (kind) {

            case 0: {

                Event event = (Event) input;
                event.getClass();
                CleanupTask task = new CleanupTask(flags, (byte) 7);
                return task;
            }
            default: {

                ToggleState state = (ToggleState) input;
                state.getClass();
                // flags[0] keeps the last seen state, so a repeated on or off changes nothing; off
                // to on adds one and on to off subtracts one.
                if (state.isOn() != flags[0]) {
                    flags[0] = state.isOn();
                    // Keep the shared counter in step with the number of active toggles
                    ToggleStats.onCount += state.isOn() ? 1 : -1;
                }
                return xk2.a;
            }
        }
    }
}
