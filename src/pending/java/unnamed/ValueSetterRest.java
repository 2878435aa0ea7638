/*
 * The default branch of ValueSetter.invoke (kinds other than 0 and 1; nothing makes a ValueSetter
 * yet), whose classes are still missing (TextFieldKt.defaultDensity, DensityProvider, ByteResult),
 * moved here unchanged with the two holders as parameters so ValueSetter can build. It moves back
 * once they exist.
 */
package unnamed;

final class ValueSetterRest {
    private ValueSetterRest() {
    }

    static Object invoke(StateHolder snapshotStateHolder2, StateHolder snapshotStateHolder) {
        // Overwrites the static on every call and returns ByteResult(1), not Unit.
        TextFieldKt.defaultDensity = new DensityProvider(snapshotStateHolder2, snapshotStateHolder);
        return new ByteResult((byte) 1);
    }
}
