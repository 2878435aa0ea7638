/*
 * A callback that either returns its session unchanged or resets it to starting values and returns
 * UnitValue.INSTANCE, so the result type depends on the call site.
 */
package unnamed;

/** Resets a session to its initial values; call site 0 returns the session untouched. */
public final class ResetSessionAction extends LambdaBase implements ContentSlot3 {

    public final SessionState $session;
    public final byte $callSiteId;

    public ResetSessionAction(SessionState session, byte $callSiteId) {
        super(0);
        this.$callSiteId = $callSiteId;
        this.$session = session;
    }

    @Override
    public final Object invoke() {
        byte mode = this.$callSiteId;
        SessionState session = this.$session;
        Object result = session;
        switch (mode) {
            case 0:
                break;
            default:
                // Stops the session, deactivates it, clears all four toggle states and restores
                // color, scale, opacity, alignment and elapsed time to their starting values.
                session.running.setValue(Boolean.FALSE);
                session.setActive(false);
                ToggleStates presets = session.toggles;
                presets.first.setValue(Boolean.FALSE);
                presets.second.setValue(Boolean.FALSE);
                presets.third.setValue(Boolean.FALSE);
                presets.fourth.setValue(Boolean.FALSE);
                session.color = Color2.ZERO;
                session.scale = 1.0F;
                session.opacity = 1.0F;
                SampleBuffer tracker = session.tracker;
                // A session without a tracker skips this step; otherwise its samples are cleared
                // and the write index returns to 0, so new samples start from the front.
                if (tracker != null) {
                    ArrayUtils.clear(tracker.samples);
                    tracker.index = 0;
                }
                session.alignment = AlignmentValue.CENTER;
                session.elapsed = 0L;
                result = UnitValue.INSTANCE;
                break;
        }
        return result;
    }
}
