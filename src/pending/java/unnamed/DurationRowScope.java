/*
 * Keeps the six arguments of one TransitRenderer.renderDurationRow call in final fields set once
 * by the constructor, and each invoke with a composer calls that renderer again with them and
 * returns Unit.INSTANCE, ignoring its second argument.
 */
package unnamed;

/**
 * Replays a renderDurationRow call with its arguments.
 */
public final class DurationRowScope implements ComposeFunction {
    public final StringResourceEntry label;
    public final int seconds;
    public final int totalSeconds;
    public final boolean editable;
    public final Command controlDispatcher;
    public final int changed;

    public DurationRowScope(StringResourceEntry label, int seconds, int totalSeconds, boolean editable,
            Command controlDispatcher, int changed) {
        this.label = label;
        this.seconds = seconds;
        this.totalSeconds = totalSeconds;
        this.editable = editable;
        this.controlDispatcher = controlDispatcher;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 of the stored changed bits is set before they pass through
        // ComposerUtil.updateChangedFlags, so a stored 4 is sent as updateChangedFlags(5).
        TransitRenderer.renderDurationRow(this.label, this.seconds, this.totalSeconds, this.editable, this.controlDispatcher,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
