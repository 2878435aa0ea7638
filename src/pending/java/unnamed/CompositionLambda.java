package unnamed;

public final class CompositionLambda implements gh0 {
    public final byte kind;
    public final WorldMap scope;
    public final gh0 content;
    public final rg0 effect;

    /**
     * changed is not stored; each call passes cw0.K(433) instead.
     */
    public CompositionLambda(WorldMap scope, gh0 content, rg0 effect, int changed, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
        this.effect = effect;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        xk2 unit = xk2.a;
        rg0 effect = this.effect;
        gh0 content = this.content;
        WorldMap scope = this.scope;
        hi0 composer = (hi0) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 draws SectionContent, 1 draws flagScreen and any other value draws moneyScreen,
        // all with the same three arguments.
        switch (kind) {
            case 0:
                MenuSetSection.SectionContent(scope, content, effect, composer, cw0.K(433));
                return unit;
            case 1:
                UiScreensKt.flagScreen(scope, content, effect, composer, cw0.K(433));
                return unit;
            default:
                UiScreensKt.moneyScreen(scope, content, effect, composer, cw0.K(433));
                return unit;
        }
    }
}
