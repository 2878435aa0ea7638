/*
 * Function object with two modes, chosen by kind. Kind 0 takes a TransitionInfo and returns the
 * enter spec for a PreEnter-to-Visible change, the exit spec for a Visible-to-PostExit change, and
 * Transitions.NONE otherwise. Any other kind takes an EnterExitState and returns a PackedFloats:
 * the default value for ordinals 0 and 1, and the change value for ordinal 2.
 */
package unnamed;

public final class EnterExitCommand extends LambdaBase implements Command {

    public final byte kind;
    public final EnterExitSpecs specs;

    public EnterExitCommand(EnterExitSpecs enterExitSpecs, byte b) {
        super(1);
        this.kind = b;
        this.specs = enterExitSpecs;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        EnterExitSpecs enterExitSpecs = this.specs;
        PackedFloats packedFloats;
        switch (b)
        {
            case 0:
                TransitionInfo transition = (TransitionInfo) obj;

                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                if (transition.isTransitioningTo(preEnter, visible)) {
                    Spec anim = enterExitSpecs.enter.spec;
                    return anim;
                } else if (transition.isTransitioningTo(visible, EnterExitState.PostExit)) {
                    Spec anim = enterExitSpecs.exit.spec;
                    return anim;
                }
                // A transition that matches neither pair falls back to Transitions.NONE.
                return Transitions.NONE;

            default:

                switch (((EnterExitState) obj).ordinal()) {
                    case 0: {
                        Spec anim = enterExitSpecs.enter.spec;
                        packedFloats = new PackedFloats(PackedFloats.DEFAULT);
                        break;
                    }
                    case 1: {
                        Spec enterAnim = enterExitSpecs.enter.spec;
                        Spec exitAnim = enterExitSpecs.exit.spec;
                        packedFloats = new PackedFloats(PackedFloats.DEFAULT);
                        break;
                    }
                    case 2: {
                        Spec anim = enterExitSpecs.exit.spec;
                        // Only ordinal 2 takes its value from specs.change instead of the default.
                        packedFloats = new PackedFloats(enterExitSpecs.change.value);
                        break;
                    }
                    default:
                        // Any other ordinal goes to noWhenBranchMatched; if that returns, the
                        // method returns null.
                        SelectionAdjuster.noWhenBranchMatched();
                        packedFloats = null;
                        break;
                }
                return packedFloats;
        }
    }
}
