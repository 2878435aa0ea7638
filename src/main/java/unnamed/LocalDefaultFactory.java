package unnamed;

/**
 * The string entries of CodeTable's locals, by code. Code 12 is the status the company list shows
 * for the player's own company (ContentLambda2: after closing and settled, before a company known by
 * its cell): the your_company entry, as ResourceValueSupplier 2 builds it. Which strings codes 10, 11
 * and 13 stand for, no caller shows (CodeTableRest); they end in the default.
 */
public final class LocalDefaultFactory implements ContentSlot3 {
    public final byte code;

    public LocalDefaultFactory(byte code) {
        this.code = code;
    }

    @Override
    public final Object invoke() {
        switch (this.code) {
            case 12:
                return new ResourceValueSupplier((byte) 2).invoke();
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
