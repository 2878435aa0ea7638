/*
 * Stores a scope, an owner and a flag word at construction, and on each invoke hands them with the
 * composer to one of five render routines picked by kind. The composer argument is cast to
 * Composer, and changed is ignored. The same UnitValue.INSTANCE comes back on every path.
 */
package unnamed;

public final class DispatchFunction implements ComposeFunction {
    public final byte kind;
    public final Modifier scope;
    public final ComposeFunction owner;
    public final int flags;

    public DispatchFunction(Modifier scope, ComposeFunction owner, int flags, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitValue retval = UnitValue.INSTANCE;
        // Kinds 0 to 3 each name a routine; any other byte, including negatives, falls to
        // Header.renderBottom.
        switch (kind) {
            case 0: {
                // The flags | 1 step sets bit 0 before updateChangedFlags, so flags 6 becomes 7,
                // while 7 stays 7.
                GameUtil.renderFirst(scope, owner, (Composer) composer, ComposerUtil.updateChangedFlags(flags | 1));
                return retval;
            }
            case 1: {
                GameUtil.renderSecond(scope, owner, (Composer) composer, ComposerUtil.updateChangedFlags(flags | 1));
                return retval;
            }
            case 2: {
                PanelUtils.render(scope, owner, (Composer) composer, ComposerUtil.updateChangedFlags(flags | 1));
                return retval;
            }
            case 3: {
                Header.renderTop(scope, owner, (Composer) composer, ComposerUtil.updateChangedFlags(flags | 1));
                return retval;
            }
            default: {
                Header.renderBottom(scope, owner, (Composer) composer, ComposerUtil.updateChangedFlags(flags | 1));
                return retval;
            }
        }
    }
}
