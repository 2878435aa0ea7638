/*
 * Adapts up to four stored arguments into one two-argument ComposeFunction, with the byte
 * _definedIn choosing at call time which composable invoke runs. The constructors only fill the
 * six final fields, and each typed one fixes its own tag. invoke then casts the stored arguments
 * to the types its chosen branch needs and passes the composer along. Tags 2 and 3 have their own
 * branches, and any other tag falls through to the comparison view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ComposeLambda3 implements ComposeFunction {

    public final Object _arg1;
    public final Object _arg2;
    /**
     * Bits that this call site stores for its composable. Cases 2 and 3 turn them into flags
     * through ComposerUtil.changedFlags, while the default branch hands them to UiBlock unchanged.
     */
    public final int _changed;
    /**
     * Branch selector for invoke. Only 2 and 3 have their own cases, so every other value runs the
     * default branch.
     */
    public final byte _definedIn;
    public final Object _arg3;
    public final Object _arg4;

    /**
     * Takes the tag from the caller, so it can build tags such as 2 and 3, which no typed
     * constructor sets.
     */
    public ComposeLambda3(byte _definedIn, int _changed, Object _arg1, Object _arg2, Object _arg3, Object _arg4) {
        this._definedIn = _definedIn;
        this._arg1 = _arg1;
        this._arg2 = _arg2;
        this._changed = _changed;
        this._arg3 = _arg3;
        this._arg4 = _arg4;
    }

    public ComposeLambda3(ComposeFunction _arg1, Object _arg2, Object _arg3, Object _arg4, int _changed,
                   byte _definedIn) {
        this._definedIn = _definedIn;
        this._arg1 = _arg1;
        this._arg2 = _arg2;
        this._arg3 = _arg3;
        this._arg4 = _arg4;
        this._changed = _changed;
    }

    /**
     * Parameter order differs from field order: the Modifier comes second but lands in _arg4.
     */
    public ComposeLambda3(Command _arg1, Modifier _arg4, Command _arg2, Command _arg3, int _changed) {
        this._definedIn = (byte) 0;
        this._arg1 = _arg1;
        this._arg4 = _arg4;
        this._arg2 = _arg2;
        this._arg3 = _arg3;
        this._changed = _changed;
    }

    public ComposeLambda3(TextFieldState _arg1, RestartableLambda _arg2, TimerTask _arg3, RestartableLambda _arg4, int _changed) {
        this._definedIn = (byte) 1;
        this._arg1 = _arg1;
        this._arg2 = _arg2;
        this._arg3 = _arg3;
        this._arg4 = _arg4;
        this._changed = _changed;
    }

    public ComposeLambda3(ArrayList _arg1, int _changed, ColorScheme _arg2, StateHolder _arg3, ContentSlot3 _arg4) {
        this._definedIn = (byte) 4;
        this._arg1 = _arg1;
        this._changed = _changed;
        this._arg2 = _arg2;
        this._arg3 = _arg3;
        this._arg4 = _arg4;
    }

    /**
     * The Command comes fourth here but is stored in _arg1.
     */
    public ComposeLambda3(List _arg2, Object _arg3, ThreeArgFunction _arg4, Command _arg1, int _changed) {
        this._definedIn = (byte) 5;
        this._arg2 = _arg2;
        this._arg3 = _arg3;
        this._arg4 = _arg4;
        this._arg1 = _arg1;
        this._changed = _changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0, 1 and 4 to 7 wait in ComposeLambda3Rest for their classes (nothing live creates them yet).
        switch(this._definedIn) {
            case 2: {
                ComposeFunction composeFunction = (ComposeFunction) this._arg1;
                RestartableLambda restartableLambda = (RestartableLambda) this._arg2;
                RestartableLambda restartableLambda2 = (RestartableLambda) this._arg3;
                RestartableLambda restartableLambda3 = (RestartableLambda) this._arg4;
                Composer composer = (Composer) composerArg;
                // The 1 is ORed in before changedFlags, so a _changed of 4 passes changedFlags(5).
                RouteItemsKt.showHeaderRow(composeFunction, restartableLambda, restartableLambda2, restartableLambda3, composer, ComposerUtil.changedFlags(this._changed | 1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                RestartableLambda lambda = (RestartableLambda) this._arg1;
                Composer composer = (Composer) composerArg;
                // Here the 1 is ORed in after changedFlags, so a _changed of 4 gives
                // changedFlags(4) | 1. changedArg is ignored in this case and in case 2.
                lambda.invoke(this._arg2, this._arg3, this._arg4, composer, ComposerUtil.changedFlags(this._changed) | 1);
                return UnitValue.INSTANCE;
            }
            default: {
                Metrics metrics = (Metrics) this._arg1;
                AnimationState controller = (AnimationState) this._arg2;
                BadgeSource resolveBadge = (BadgeSource) this._arg3;
                Value badgeValue = (Value) this._arg4;
                Composer composer = (Composer) composerArg;
                // changedArg must be an Integer. A null throws NullPointerException on unboxing,
                // and any other type throws ClassCastException.
                int changed = (Integer) changedArg;
                // As examples, changed 3 asks shouldExecute(1, true) and changed 2 asks
                // shouldExecute(0, false).
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    UiComponents.renderComparison(
                            ComposableLambdas.rememberComposableLambda(1538873473, new UiBlock(metrics, controller, this._changed, resolveBadge, (byte) 13), composer),
                            ComposableLambdas.rememberComposableLambda(-1808926880, new ComposeSlot(controller, resolveBadge, badgeValue, (byte) 26), composer),
                            0.42F, composer, 438);
                } else {
                    // When shouldExecute is false, the composer skips the rest of its current
                    // group and nothing is rendered.
                    composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
