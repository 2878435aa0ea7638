package unnamed;

/**
 * Function object whose kind says which one it is. Kinds 0 and 1 make the activity's two view
 * models: each a retained map of state that lives as long as the activity's view-model store.
 */
public final class DefaultFactory {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    public final Disposable create() {
        switch (this.kind) {
            case 0:
            case 1:
                return new StateMap();
            default:
                throw new IllegalArgumentException("No view model of kind " + this.kind);
        }
    }
}
