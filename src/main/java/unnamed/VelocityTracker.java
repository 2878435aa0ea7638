/*
 * Estimates the velocity of a one-dimensional value from timed samples kept in a 20-slot ring
 * buffer. addSample advances the shared index and writes a time and a value. computeVelocity walks
 * backward from that index, collecting samples while they stay within 100 time units of the newest
 * one and within 40 of the previous one. It then applies a least-squares fit (strategy ordinal 0)
 * or an impulse energy model (ordinal 1) and scales the result by 1000. computeVelocityClamped
 * limits that result to plus or minus a maximum.
 */
package unnamed;

public class VelocityTracker {

    /**
     * Slot of the newest sample. It starts at 0, so the first addSample writes slot 1 and slot 0
     * stays empty until the ring wraps.
     */
    public int index;
    public final boolean isDifferential;
    public final VelocityStrategy mode;
    // minimum number of samples the strategy needs
    public final int minSize;
    public final VelocitySample[] samples;
    public final float[] values;
    public final float[] positions;
    public final float[] solution;

    public VelocityTracker(boolean diff, VelocityStrategy strategy) {
        this.isDifferential = diff;
        this.mode = strategy;
        // Rejects the Lsq2 strategy for differential axes by reporting through db.o.
        if (diff && strategy.equals(VelocityStrategy.Lsq2)) {
            db.o("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // Strategy ordinal 0 needs at least 3 samples and ordinal 1 needs at least 2; any other
        // ordinal goes to nz1.f().
        int ordinal = strategy.ordinal();
        int size;
        if (ordinal != 0) {
            if (ordinal != 1) {
                nz1.f();
                throw null;
            }
            size = 2;
        } else {
            size = 3;
        }
        this.minSize = size;
        this.samples = new VelocitySample[20];
        this.values = new float[20];
        this.positions = new float[20];
        // Holds the three polynomial coefficients written by cw0.D; the array is reused on every
        // call.
        this.solution = new float[3];
    }

    public final float computeVelocity() {
        int sampleIndex = this.index;
        VelocitySample[] samples = this.samples;
        VelocitySample newest = samples[sampleIndex];

        // An empty newest slot means no sample has been added yet, so the velocity is 0.
        if (newest == null) {
            return 0.0f;
        }

        int count = 0;
        VelocitySample previous = newest;
        // Starting with the most recent sample, iterate backwards while
        // the samples represent continuous motion
        do {
            VelocitySample sample = samples[sampleIndex];
            if (sample == null) {
                break;
            }

            // age is measured from the newest sample and grows as the walk moves back. delta
            // compares against previous, which stays the newest sample unless the strategy is Lsq2
            // or the axis is differential.
            float age = newest.a - sample.a;
            float delta = Math.abs(sample.a - previous.a);

            previous = (this.mode != VelocityStrategy.Lsq2 && !isDifferential) ? newest : sample;

            // check for conditions to stop with velocity computation
            if (age > 100.0f || delta > 40.0f) {
                // For example, with the newest sample at time 120 and older ones at 50 and 0, the
                // sample at 0 has age 120, ends the walk and leaves 2 samples.
                break;
            }

            values[count] = sample.b;

            // Translate samplePoints so the most recent event was recorded at 0
            positions[count] = -age;

            // Wraps from slot 0 to slot 19 so the backward walk stays inside the ring.
            if (sampleIndex == 0) {
                sampleIndex = 20;
            }
            sampleIndex--;
            count++;
        } while (count < 20);

        // Too few continuous samples yields 0; for example, 2 samples under ordinal 0, which needs
        // 3.
        if (count < minSize) {
            return 0.0f;
        }

        float res;
        int ordinal = this.mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                nz1.f();
                return 0.0f;
            }
            // impulse: accumulate kinetic energy between consecutive samples
            int i2 = count - 1;
            // positions holds negative ages, so index count-1 is the oldest sample and the loop
            // moves toward index 0, the newest.
            float currentTime = positions[i2];
            float a = 0.0f;
            for (int sIndex = i2; sIndex > 0; --sIndex) {
                float previousTime = positions[sIndex - 1];
                if (currentTime != previousTime) {
                    // On a differential axis each value is already a change, so the earlier value
                    // is negated. Otherwise the slope is the difference of adjacent values over
                    // their time gap. Pairs with equal times are skipped to avoid dividing by
                    // zero.
                    float vCurr =
                            (isDifferential
                                    ? -values[sIndex - 1]
                                    : values[sIndex] - values[sIndex - 1])
                                    / (currentTime - previousTime);
                    // Recovers the velocity implied by the energy so far, using v =
                    // sign(a)·sqrt(2|a|).
                    float vPrev = Math.signum(a) * (float) Math.sqrt(Math.abs(a) * 2.0f);
                    a = Math.abs(vCurr) * (vCurr - vPrev) + a;

                    // the first sample pair only counts half
                    if (sIndex == i2) {
                        a *= 0.5f;
                    }
                }
                currentTime = previousTime;
            }

            // Converts the accumulated energy back to a velocity; for example, a = 8 gives 4
            // before scaling.
            res = Math.signum(a) * (float) Math.sqrt(Math.abs(a) * 2.0f);
        } else {
            // fit a quadratic polynomial; its linear part is the velocity
            res = 0.0f;
            try {
                float[] solution = this.solution;

                // cw0.D receives the first count positions and values and writes coefficients into
                // solution, whose index 1 is read next.
                cw0.D(this.positions, this.values, count, solution);

                res = solution[1];
            } catch (IllegalArgumentException unused) {
                // no solution -> velocity stays 0
            }
        }

        // Scales per time unit to per 1000 units; for example, 0.5 becomes 500.
        return res * 1000.0f;
    }

    public VelocityTracker() {
        this(false, VelocityStrategy.Lsq2);
    }

    /**
     * Uses the Impulse strategy, which, unlike Lsq2, is accepted for differential axes.
     */
    public VelocityTracker(boolean differentialDefault) {
        this(differentialDefault, VelocityStrategy.Impulse);
    }

    public final float computeVelocityClamped(float maximumVelocity) {
        // The negated test also catches NaN, so non-positive and NaN maxima are passed to ro0.b.
        if (!(maximumVelocity > 0.0f)) {
            ro0.b(
                    "maximumVelocity should be a positive value. You specified="
                            + maximumVelocity);
        }

        float rawVel = computeVelocity();

        float res;
        // Zero and NaN raw velocities both give 0. Otherwise values beyond plus or minus
        // maximumVelocity are clamped; for example, 3000 with a maximum of 2000 returns 2000.
        if (rawVel != 0.0f && !Float.isNaN(rawVel)) {
            if (rawVel > 0.0f) {
                if (rawVel > maximumVelocity) {
                    res = maximumVelocity;
                    return res;
                }
            } else if (rawVel < -maximumVelocity) {
                res = -maximumVelocity;
                return res;
            }
            res = rawVel;
        } else {
            res = 0.0f;
        }

        return res;
    }

    /**
     * Advances index before writing, so the first sample lands in slot 1 and the 21st overwrites
     * the oldest, reusing its VelocitySample object.
     */
    public final void addSample(float dataPoint, long timeStamp) {
        int nextIndex = (index + 1) % 20;
        index = nextIndex;

        VelocitySample[] samples = this.samples;
        VelocitySample pointAtTime = samples[nextIndex];

        if (pointAtTime == null) {
            VelocitySample dataPointAtTime = new VelocitySample();
            dataPointAtTime.a = timeStamp;
            dataPointAtTime.b = dataPoint;

            samples[nextIndex] = dataPointAtTime;
            return;
        }
        pointAtTime.a = timeStamp;
        pointAtTime.b = dataPoint;
    }
}
