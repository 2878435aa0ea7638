package unnamed;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

/**
 * Kind 0 completes the future with the given Message. Any other kind fails it with an IOException
 * carrying the given message. Once the future is done, later completions have no effect.
 */
public final class FutureCompleter implements ComposableLambda0 {
    public final byte kind;
    public final CompletableFuture future;

    public FutureCompleter(CompletableFuture completableFuture, byte kind) {
        this.kind = kind;
        this.future = completableFuture;
    }

    @Override // Command
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        CompletableFuture completableFuture = this.future;
        switch (kind) {
            case 0:
                Message message = (Message) obj;
                // A null argument throws NullPointerException here and leaves the future
                // incomplete.
                message.getClass();
                completableFuture.complete(message);
                return unit;
            default:
                String str = (String) obj;
                str.getClass();
                completableFuture.completeExceptionally(new IOException(str));
                return unit;
        }
    }
}
