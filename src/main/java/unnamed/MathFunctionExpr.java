/*
 * Evaluates a named function over argument expressions. measure switches on the name and measures
 * arguments against the same EvalContext, combining them as min, max, clamp, abs or an index-based
 * pick. min and max measure every argument in list order. clamp measures index 1 and index 2
 * before index 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class MathFunctionExpr extends ValueProvider2 {

    public final String name;
    public final ArrayList args;

    public MathFunctionExpr(String str, ArrayList arrayList) {
        this.name = str;
        this.args = arrayList;
    }

    @Override
    public final long measure(EvalContext context) {
        long candidateMin;
        long candidateMax;
        long max;
        switch (this.name) {
            case "min": {
                Iterator<ValueProvider2> it = this.args.iterator();
                // With no arguments, min reports through Logger.reportEmpty and yields 0; max
                // below does the same.
                if (!it.hasNext()) {
                    Logger.reportEmpty();
                    return 0L;
                }
                long minValue = it.next().measure(context);
                while (it.hasNext()) {
                    candidateMin = it.next().measure(context);
                    // Keeps the smaller of the running value and each candidate, so arguments
                    // measuring 5, 2, 7 give 2.
                    if (minValue <= candidateMin) {
                        candidateMin = minValue;
                    }
                    minValue = candidateMin;
                }
                return minValue;
            }
            case "max": {
                Iterator<ValueProvider2> it = this.args.iterator();
                if (!it.hasNext()) {
                    Logger.reportEmpty();
                    return 0L;
                }

                long maxValue = it.next().measure(context);
                while (it.hasNext()) {
                    candidateMax = it.next().measure(context);
                    // Keeps the larger of the running value and each candidate, so arguments
                    // measuring 5, 2, 7 give 7.
                    if (maxValue >= candidateMax) {
                        candidateMax = maxValue;
                    }
                    maxValue = candidateMax;
                }
                return maxValue;
            }
            case "clamp": {
                long lower = ((ValueProvider2) this.args.get(1)).measure(context);
                long upper = ((ValueProvider2) this.args.get(2)).measure(context);
                // Raises the value to at least lower, then caps it at upper. With lower 0 and
                // upper 10, a value of 15 gives 10 and -3 gives 0. If lower exceeds upper, upper
                // wins.
                return Math.min(Math.max(((ValueProvider2) this.args.get(0)).measure(context), lower), upper);
            }
            case "abs": {
                max = ((ValueProvider2) this.args.get(0)).measure(context);
                return (max < 0) ? -max : max;
            }
            default: {
                // Any other name selects one of the remaining arguments by the value of the first one.
                long index = ((ValueProvider2) this.args.get(0)).measure(context);
                // The selector is clamped to 0..size-2 and then shifted past itself. With four
                // arguments, a selector of 7 clamps to 2 and measures args[3], and a negative
                // selector measures args[1].
                max = (int) BoardUtils2.coerceInLong(index, 0, (long) (this.args.size() - 2));
                return ((ValueProvider2) this.args.get((int) (max + 1))).measure(context);
            }
        }
    }
}
