package unnamed;

/**
 * ComposeFunction that either renders composable content (kind 0)
 * or rescales a range of buffer values (kind 1).
 */
// The first commit's DispatchAction kinds 0 and 1, moved unchanged: nothing in the program makes
// either (ViewOwner, DispatchContent, the Counter form have no body). The place screen's effects
// (kinds 2 and 3) are DispatchAction now.
public final class DispatchActionRest implements ComposeFunction {
    public final byte kind;
    public final Object target;
    public final long duration;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public DispatchActionRest(ViewOwner owner, long totalDuration, boolean inline,
                          Modifier color, ContentHolder content) {
        this.kind = 0;
        this.target = owner;
        this.duration = totalDuration;
        this.flag = inline;
        this.first = color;
        this.second = content;
    }

    public DispatchActionRest(int[] values, Counter easingFrom, boolean total,
                          Counter easingTo, long duration) {
        this.kind = 1;
        this.target = values;
        this.first = easingFrom;
        this.flag = total;
        this.second = easingTo;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte k = kind;
        xk2 unit = xk2.a;
        Object tgt = target;
        Object fst = first;
        Object sec = second;
        switch (k) {
            case 0: {
                ViewOwner owner = (ViewOwner) tgt;
                Modifier modifier = (Modifier) fst;
                ContentHolder content = (ContentHolder) sec;

                int i = ((Integer) arg2).intValue();
                // changed is false only when the low two bits are exactly 2.
                boolean changed = (i & 3) != 2;
                Composer composer = (Composer) arg1;
                if (composer.shouldExecute(i & 1, changed)) {
                    TextFieldKt.rememberProvidedValue(
                            LocalDensityKey.localOwner.provides(owner),
                            ComposableLambdas.composableLambda(1260045569,
                                    new DispatchContent(this.duration, this.flag, modifier, content), composer),
                            composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int[] buffer = (int[]) tgt;
                Counter offset = (Counter) fst;
                Counter preset = (Counter) sec;

                // Rewrites buffer[start, end) in place; end is exclusive.
                int start = ((Number) arg1).intValue();
                int end = ((Number) arg2).intValue();
                for (int idx = start; idx < end; idx++) {
                    int delta = buffer[idx] - offset.value;
                    // Values below offset clamp to 0.
                    int remaining = Math.max(0, delta);
                    int max = preset.value;
                    // dur must be non-zero, or the long division throws ArithmeticException.
                    long dur = this.duration;
                    if (this.flag) {
                        // quadratic ease-out
                        long remSq = (long) remaining * remaining;
                        long numerator = 3 * (long) remaining * dur - remSq;
                        int result = (int) (max * numerator / (2 * dur * dur));
                        buffer[idx] = result;
                    } else {
                        // linear
                        long mult = (long) remaining * max;
                        int result = (int) (mult / dur);
                        buffer[idx] = result;
                    }
                }
                return unit;
            }
        }
    }
}
