/*
 * Composable lambda that, when the composer agrees to execute, draws through TextFieldUtils with
 * its mask and next function, and otherwise skips to the end of the group.
 */
package unnamed;

public final class ConditionalCall implements ComposeFunction {
    public final long mask;
    public final ComposeFunction next;

    public ConditionalCall(long mask, ComposeFunction next) {
        this.mask = mask;
        this.next = next;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) flags).intValue();
        // Flags 3 pass (1, true) and flags 2 pass (0, false) to shouldExecute.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            TextFieldUtils.tintedIcon(this.mask, this.next, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
