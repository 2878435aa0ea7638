package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancels a mutation that another of equal or higher priority took over from. kind tells which
 * mutex raised it (0: MutatorMutex); it carries no other meaning.
 */
public final class InterruptedMutationException extends CancellationException {
    public final byte kind;

    public InterruptedMutationException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
