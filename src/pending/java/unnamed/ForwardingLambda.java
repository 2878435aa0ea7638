/*
 * Captures the arguments of one CellContent.forward call and replays them, with the supplied
 * Composer, each time it is invoked.
 */
package unnamed;

import java.util.Map;

public final class ForwardingLambda implements BinaryOperation {
    public final Cell config;
    public final Modifier theme;
    public final BoundsRect bounds;
    public final Command onClick;
    public final boolean enabled;
    public final boolean visible;
    public final int priority;
    public final boolean focusable;
    public final Map extras;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * enabled and focusable arrive as ints and are stored as booleans, with any nonzero value
     * meaning true.
     */
    public ForwardingLambda(Cell config, Modifier theme, BoundsRect bounds, Command onClick, int enabled, boolean visible, int priority, int focusable, Map extras, int changedFlags, int defaultFlags) {
        this.config = config;
        this.theme = theme;
        this.bounds = bounds;
        this.onClick = onClick;
        this.enabled = enabled != 0;
        this.visible = visible;
        this.priority = priority;
        this.focusable = focusable != 0;
        this.extras = extras;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The booleans go back as 1 or 0, so an input of 5 comes out as 1. Bit 0 of changedFlags
        // is forced on before AppHelpers.spreadBits is applied; defaultFlags goes through
        // spreadBits as is.
        CellContent.forward(
                this.config,
                this.theme,
                this.bounds,
                this.onClick,
                this.enabled ? 1 : 0,
                this.visible,
                this.priority,
                this.focusable ? 1 : 0,
                this.extras,
                composer,
                AppHelpers.spreadBits(this.changedFlags | 1),
                AppHelpers.spreadBits(this.defaultFlags)
        );
        return xk2.a;
    }
}
