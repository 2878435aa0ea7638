package unnamed;

import java.util.Arrays;

/**
 * Several edit commands that reach the field as one change, applied in order.
 */
public final class BatchEditCommand implements EditCommand {
    public final EditCommand[] commands;

    public BatchEditCommand(EditCommand[] commands) {
        this.commands = commands;
    }

    @Override // unnamed.EditCommand
    public final void applyTo(EditBuffer buffer) {
        for (EditCommand command : this.commands) {
            command.applyTo(buffer);
        }
    }

    @Override
    public final String toString() {
        return "BatchEditCommand" + Arrays.toString(this.commands);
    }
}
