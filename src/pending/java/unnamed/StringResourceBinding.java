/*
 * Stores every argument of one Behaviors.compose call and replays that call each time it is
 * invoked with a Composer and an Integer. It returns Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

public final class StringResourceBinding implements BinaryOperation {
    public final String key;

    public final String defaultValue;

    public final ToolIcon type;

    public final Modifier scope;

    public final ArrayList entries;

    public final ThreeArgFunction kind;

    public final int flags;

    public final Command onSuccess;

    public final Command onFailure;

    public final int index;

    public final short mode;

    public StringResourceBinding(String string, String string2, ToolIcon icon, Modifier modifier, ArrayList arrayList, ThreeArgFunction threeArgFunction, int i, Command composableLambda0, Command composableLambda02, int i2, int i3) {
        this.key = string;
        this.defaultValue = string2;
        this.type = icon;
        this.scope = modifier;
        this.entries = arrayList;
        this.kind = threeArgFunction;
        this.flags = i;
        this.onSuccess = composableLambda0;
        this.onFailure = composableLambda02;
        this.index = i2;
        // Narrowing to short keeps only the low 16 bits; for example, 65537 becomes 1.
        this.mode = (short) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. The changed mask comes from the stored index
        // with its lowest bit forced on, so index 4 becomes 5 before spreadBits.
        int changed = AppHelpers.spreadBits(this.index | 1);
        Behaviors.compose(this.key, this.defaultValue, this.type, this.scope, this.entries, this.kind, this.flags, this.onSuccess, this.onFailure, composer, changed, this.mode);
        return Unit.INSTANCE;
    }
}
