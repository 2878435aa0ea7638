package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

/**
 * Packs several two-capture lambdas into one class. kind picks the body, first and second are the
 * captures, and the invoke argument is the lambda's own parameter. Each body casts its captures,
 * so kind must match what was captured.
 */
public final class SwitchLambda implements ComposableLambda0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = 0;
        // Each kind is a separate lambda body sharing this class.
        // Every kind waits in SwitchLambdaRest for its classes (nothing live creates a SwitchLambda yet).
        switch (b) {
            // Kinds nothing in the program makes wait in SwitchLambdaRest.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
