package unnamed;

public final class ConditionalCall implements Function2 {
    public final long mask;
    public final Function2 next;

    public ConditionalCall(long mask, Function2 next) {
        this.mask = mask;
        this.next = next;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) flags).intValue();
        // Passes bit 0 of the flags and whether the low two bits differ from 2. When shouldRun
        // declines, the group is skipped.
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            TextFieldUtils.tintedIcon(this.mask, this.next, composer, 0);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
