/*
 * The constructor converts the start value to a vector, computes per-component target positions
 * from the spline decay in state.helper, converts them back into endValue, and sets durationNanos
 * to the longest component's decay time. getValueAt and getVelocityVectorAt sample the spline
 * until isTargetReached holds for the play time, then return the fixed endValue and
 * velocityVector. The JsonObjectReader state holds scratch vectors that are created on first use
 * and reused across calls.
 */
package unnamed;

/**
 * Decay animation: the end value and duration are derived up front from the start value and start velocity.
 */
public final class VectorizedAnimation implements TimedAnimation {
    /**
     * Longest per-component decay time, truncated to whole milliseconds and then multiplied by
     * 1,000,000 to give nanoseconds.
     */
    public final long durationNanos;
    public final Object endValue;
    public final Object initialValue;
    public final AnimationVector initialVector;
    public final SlotPair typeConverter;
    /**
     * End velocity, returned by getVelocityVectorAt once the target is reached; each component is
     * passed through coerceIn with bounds -0.0f and 0.0f.
     */
    public final AnimationVector velocityVector;
    /**
     * Despite its name, holds a copy of the start velocity; getValueAt and getVelocityVectorAt
     * sample with it.
     */
    public final AnimationVector targetVector;
    public final JsonObjectReader state;

    public VectorizedAnimation(TaggedBlock block, SlotPair slotPair, Object value, AnimationVector velocity) {
        this.state = new JsonObjectReader(((MotionHelper) block.payload));
        this.typeConverter = slotPair;
        this.initialValue = value;
        this.initialVector = (AnimationVector) slotPair.first.invoke(value);
        this.targetVector = ComposeUtils.copyList(velocity);
        Command toValue = slotPair.second;
        AnimationVector target = (AnimationVector) this.state.targetVector;
        if (target == null) {
            // Created from initialVector only if state has no target vector yet.
            target = this.initialVector.newVector();
            this.state.targetVector = target;
        }
        int size = target.getSize();
        for (int index = 0; index < size; ++index) {
            AnimationVector current = (AnimationVector) this.state.targetVector;
            if (current == null) {
                CollectionUtils.throwUninitialized("targetVector");
                throw null;
            }
            JsonObjectReader reader = this.state;
            MotionHelper helper = (MotionHelper) reader.helper;
            float start = this.initialVector.get(index);
            float startVelocity = velocity.get(index);
            SplineDecay spline = (SplineDecay) helper.spline;
            double deceleration = spline.splineDeceleration(startVelocity);
            double rate = DecayConstants.DECELERATION_RATE;
            float scale = spline.friction * spline.magnitude;
            float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * scale);
            // Each component moves from its start by the decay distance in the sign of its
            // velocity: start 100 with a negative velocity and a distance of 40 gives 60.
            current.set(Math.signum(startVelocity) * distance + start, index);
        }
        AnimationVector finalTarget = (AnimationVector) this.state.targetVector;
        if (finalTarget == null) {
            CollectionUtils.throwUninitialized("targetVector");
            throw null;
        }
        this.endValue = toValue.invoke(finalTarget);
        JsonObjectReader reader = this.state;
        AnimationVector initial = this.initialVector;
        AnimationVector velocities = (AnimationVector) reader.velocityVector;
        if (velocities == null) {
            velocities = initial.newVector();
            reader.velocityVector = velocities;
        }
        int count = velocities.getSize();
        long duration = 0L;
        for (int index = 0; index < count; ++index) {
            JsonObjectReader currentReader = this.state;
            MotionHelper helper = (MotionHelper) currentReader.helper;
            initial.getClass();
            float startVelocity = velocity.get(index);
            // Per component, exp(deceleration / (rate - 1)) is scaled to milliseconds and
            // truncated before the nanosecond conversion, so 0.7534 becomes 753 ms and then
            // 753,000,000 ns; the largest component wins.
            duration = Math.max(duration, ((long) (Math.exp(((SplineDecay) helper.spline).splineDeceleration(startVelocity) / (DecayConstants.DECELERATION_RATE - 1.0)) * 1000.0)) * 1000000L);
        }
        this.durationNanos = duration;
        // velocityAt is sampled at the full duration with the start velocities and passed through
        // ComposeUtils.copyList before its components are clamped below.
        this.velocityVector = ComposeUtils.copyList(this.state.velocityAt(duration, this.initialVector, velocity));
        int velocitySize = this.velocityVector.getSize();
        for (int index = 0; index < velocitySize; ++index) {
            AnimationVector vector = this.velocityVector;
            float component = vector.get(index);
            this.state.getClass();
            this.state.getClass();
            vector.set(IntRangeFactory.coerceIn(component, -0.0f, 0.0f), index);
        }
    }

    @Override
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public final Object getTargetValue() {
        return this.endValue;
    }

    @Override
    public final SlotPair getTypeConverter() {
        return this.typeConverter;
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

    @Override
    public final Object getValueAt(long playTimeNanos) {
        // Once isTargetReached holds for the play time, the fixed endValue is returned without
        // sampling.
        if (!this.isTargetReached(playTimeNanos)) {
            Command toValue = this.typeConverter.second;
            JsonObjectReader reader = this.state;
            AnimationVector initial = this.initialVector;
            AnimationVector values = (AnimationVector) reader.valueVector;
            if (values == null) {
                values = initial.newVector();
                reader.valueVector = values;
            }
            int size = values.getSize();
            int index = 0;
            AnimationVector current;
            while (true) {
                // current is read before the size check so it still holds the vector when the loop
                // exits.
                current = (AnimationVector) this.state.valueVector;
                if (index >= size) {
                    break;
                }
                if (current == null) {
                    CollectionUtils.throwUninitialized("valueVector");
                    throw null;
                }
                JsonObjectReader currentReader = this.state;
                MotionHelper helper = (MotionHelper) currentReader.helper;
                float start = initial.get(index);
                float startVelocity = this.targetVector.get(index);
                // Play time is cut to whole milliseconds, so 1,999,999 ns counts as 1 ms; 300 ms
                // played of a 600 ms fling gives fraction 0.5, and a non-positive fling duration
                // jumps straight to 1.0.
                long playTimeMillis = playTimeNanos / 1000000L;
                FlingInfo info = ((SplineDecay) helper.spline).flingInfo(startVelocity);
                long infoDuration = info.duration;
                float fraction = infoDuration > 0L ? ((float) playTimeMillis) / ((float) infoDuration) : 1.0f;
                current.set(Math.signum(info.initialVelocity) * info.distance * SplineTable.lookup(fraction).distanceCoefficient + start, index);
                ++index;
            }
            if (current == null) {
                CollectionUtils.throwUninitialized("valueVector");
                throw null;
            }
            // The same valueVector is overwritten on every call, so the value returned is
            // converted from a vector that the next call changes.
            return toValue.invoke(current);
        }
        return this.endValue;
    }

    @Override
    public final AnimationVector getVelocityVectorAt(long playTimeNanos) {
        if (!this.isTargetReached(playTimeNanos)) {
            AnimationVector initial = this.initialVector;
            return this.state.velocityAt(playTimeNanos, initial, this.targetVector);
        }
        // After the target, the same velocityVector instance is returned on every call.
        return this.velocityVector;
    }
}
