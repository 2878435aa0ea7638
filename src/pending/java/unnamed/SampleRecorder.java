/*
 * Appends one sample triple (an int stored as a float, then two floats) to the receiving
 * EdgeCache's samples array at its cursor, growing the array as needed and advancing the cursor by
 * 3.
 */
package unnamed;

import java.util.Arrays;

public final class SampleRecorder extends FunctionRef implements ThreeArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int first = ((Number)p1).intValue();
        float second = ((Number)p2).floatValue();
        float third = ((Number)p3).floatValue();
        EdgeCache c = (EdgeCache) this.receiver;
        int end = c.cursor + 3;
        float[] samples = c.samples;
        // The array doubles when the next three slots would run past its end; for example, length
        // 8 with cursor 6 grows to 16.
        if (end > samples.length) {
            samples = Arrays.copyOf(samples, samples.length * 2);
            c.samples = samples;
        }

        int idx = c.cursor;
        samples[idx] = first;
        samples[idx + 1] = second;
        samples[idx + 2] = third;
        c.cursor = idx + 3;
        return Unit.INSTANCE;
    }

    public SampleRecorder(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
