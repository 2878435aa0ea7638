/*
 * Writes float values keyed by FloatPairShifter into the host's ValueTable, creating that table on
 * first use. Keys, values and mode bytes sit in parallel arrays that share indexes. Base and peak
 * values are read from the host.
 */
package unnamed;

import java.util.Arrays;

public final class ValueCursor implements Density {
    public final ValueHost host;

    public boolean dirty;

    public long minTime;

    public long maxTime;

    public ValueCursor(ValueHost canv) {
        this.host = canv;
        this.minTime = 9223372034707292159L;
        this.maxTime = 0;
    }

    public final void putValue(FloatPairShifter field, float value) {
        ValueHost host = this.host;
        ValueTable v = host.valueTable;
        if (v == null) {
            v = new ValueTable();
            host.valueTable = v;
        }

        // A negative result means the key is absent, so it is appended at position count.
        int idx = Bits.binarySearch(v.keys, field);
        if (idx < 0) {
            int next = v.count;
            FloatPairShifter[] keys = v.keys;
            // When the arrays are full, all three double together so that their indexes stay
            // aligned; for example, count 4 grows them to 8.
            if (next == keys.length) {
                int cap = next * 2;
                v.keys = Arrays.copyOf(keys, cap);
                v.values = Arrays.copyOf(v.values, cap);
                v.modes = Arrays.copyOf(v.modes, cap);
            }
            v.keys[next] = field;
            // Each newly added entry starts with mode 3.
            v.modes[next] = 3;
            v.values[next] = value;
            v.count++;
        } else if (v.values[idx] == value) {
            byte m = v.modes[idx];
            if (m == 2) v.modes[idx] = 0;
        } else {
            v.values[idx] = value;
            // A changed value is stored with mode 1.
            v.modes[idx] = 1;
        }
    }

    @Override
    public final float getBaseValue() {
        return host.b();
    }

    @Override
    public final float getPeakValue() {
        return host.p();
    }
}
