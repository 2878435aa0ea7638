package unnamed;

/**
 * Initializers of the catalog's lazy tables, told apart by kind. Kind 24 gives the base cargos
 * (CargoCatalog.CARGO_TOKENS). Other kinds (21 to 23 in RouteItemsKtRest, 25 in ParamTableRest)
 * are made only by code that stays out of the build, so they end in the default.
 */
public final class BrushSource implements ContentSlot3 {
    public final byte kind;

    public BrushSource(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ContentSlot3
    public final Object invoke() {
        switch (this.kind) {
            case 24:
                return CargoCatalog.baseEntries();
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
