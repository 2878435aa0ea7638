/*
 * Turns stored composition arguments into a two-argument composable call. invoke casts its first
 * argument to a Composer and null-checks the second through getClass. For kind 0 it calls
 * MenuSetSection.SectionContent with the stored scope, content and effect, then returns the shared
 * UnitValue. Any other kind throws NoWhenBranchMatchedException.
 */
package unnamed;

public final class CompositionLambda implements gh0 {
    /**
     * Selects the branch taken by invoke; only 0 produces output here.
     */
    public final byte kind;
    public final WorldMap scope;
    public final ComposeFunction content;
    public final ContentSlot3 effect;

    public CompositionLambda(WorldMap scope, ComposeFunction content, ContentSlot3 effect, int changed, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
        this.effect = effect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ContentSlot3 effect = this.effect;
        ComposeFunction content = this.content;
        WorldMap scope = this.scope;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 draws SectionContent; kind 1 (flagScreen) and the others (moneyScreen) wait in
        // CompositionLambdaRest.
        switch (kind) {
            case 0:
                // The last argument comes from cw0.K(433), not from changedArg, which is only cast
                // and null-checked above.
                MenuSetSection.SectionContent(scope, content, effect, composer, cw0.K(433));
                return unit;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
