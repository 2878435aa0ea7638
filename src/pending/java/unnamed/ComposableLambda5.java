/*
 * A single ComposeFunction class for several composable wrappers around a RestartableLambda,
 * chosen by kind. Most branches test the changed-flags int q with shouldExecute, then either call
 * content with fixed arguments or skip to the end of the group. Kind 2 always renders a scaffold,
 * and kind 3 first stores a resolved string in a shared static field.
 */
package unnamed;

public final class ComposableLambda5 implements ComposeFunction {
    public final RestartableLambda content;
    public final byte kind;

    /**
     * Ignores its int argument and always sets kind 2.
     */
    public ComposableLambda5(RestartableLambda content, int unused) {
        this.kind = (byte)2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) p;
                // Passes the low bit of q, and whether its two low bits differ from 2; for q = 2
                // that means 0 and false.
                if (composer.shouldExecute(((Integer) q).intValue() & 1, (((Integer) q).intValue() & 3) != 2)) {
                    content.invoke(SizeKt.fullSize, composer, 6);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;

            case 1:
                Composer composer2 = (Composer) p;
                if (composer2.shouldExecute(((Integer) q).intValue() & 1, (((Integer) q).intValue() & 3) != 2)) {
                    content.invoke(DefaultModifiers.none, composer2, 6);
                    return UnitValue.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return UnitValue.INSTANCE;

            case 2:
                Composer p1 = (Composer) p;
                // Kind 2 ignores q and always passes changedFlags(7).
                UiComponents.renderScaffold(content, p1, ComposerUtils.changedFlags(7));
                return UnitValue.INSTANCE;

            case 3:
                Composer composer3 = (Composer) p;
                if (composer3.shouldExecute(((Integer) q).intValue() & 1, (((Integer) q).intValue() & 3) != 2)) {
                    // The resolved string goes into the static NumberFormatKt.groupSeparator
                    // before content runs, so content reads the current value.
                    String monthName = ComposerUtils.stringResource((StringResource) DayStrings.separator.getValue(), composer3);

                    NumberFormatKt.groupSeparator = monthName;
                    int flags = 0;
                    content.invoke(composer3, flags);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;

            case 4:
                Composer composer4 = (Composer) p;
                if (composer4.shouldExecute(((Integer) q).intValue() & 1, (((Integer) q).intValue() & 3) != 2)) {
                    // Kind 4 and the default branch differ only in the Boolean they pass; both use
                    // flags 54, written 0b00110110 there.
                    content.invoke(Boolean.FALSE, composer4, 54);
                } else {
                    composer4.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;

            default:
                Composer p3 = (Composer) p;
                if (p3.shouldExecute((((Integer) q).intValue()) & 1, ((((Integer) q).intValue()) & 3) != 2)) {
                    content.invoke(Boolean.TRUE, p3, 0b00110110);
                } else {
                    p3.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
        }
    }

    /**
     * Any kind can be chosen here; values outside 0 to 4 take the default branch.
     */
    public ComposableLambda5(RestartableLambda content, byte kind) {
        this.kind = kind;
        this.content = content;
    }
}
