package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancels a mutation that another of equal or higher priority took over from. kind is the tag its
 * raiser passes (MutatorMutex passes 0); nothing reads it.
 */
public final class InterruptedMutationException extends CancellationException {
    public final byte kind;

    public InterruptedMutationException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
