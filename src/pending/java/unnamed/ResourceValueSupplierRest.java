/*
 * Cases of ResourceValueSupplier whose ids nothing makes yet and whose value classes exist nowhere
 * (NullObject, UnitObject, AnyObject, NewObject), moved here unchanged so ResourceValueSupplier can
 * build; in ResourceValueSupplier these ids now reach its default.
 */
package unnamed;

final class ResourceValueSupplierRest {
    private ResourceValueSupplierRest() {
    }

    static Object invoke(byte id) {
        switch (id) {
            case 18:
                return NullObject.INSTANCE;
            case 21:
                return UnitObject.INSTANCE;
            case 22:
                return AnyObject.INSTANCE;
            case 24:
                return new NewObject();
            // Every other id is ResourceValueSupplier's own.
            default:
                return new ResourceValueSupplier(id).invoke();
        }
    }
}
