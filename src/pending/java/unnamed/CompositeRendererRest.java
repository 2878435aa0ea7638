/*
 * The default branch of CompositeRenderer.invoke (mode 2: the restart of the number stepper row,
 * which nothing makes yet), whose member is still missing (SimUtilsKt.NumberStepperRow has no body
 * anywhere), moved here unchanged with the renderer's fields so CompositeRenderer can build. It
 * moves back once NumberStepperRow exists.
 */
package unnamed;

final class CompositeRendererRest {
    public final Object data;
    public final int width;
    public final int height;

    CompositeRendererRest(CompositeRenderer renderer) {
        this.data = renderer.data;
        this.width = renderer.width;
        this.height = renderer.height;
    }

    Object invoke(Object arg1, Object arg2) {
        // The height is OR-ed with 1 before being converted to changed flags.
        Command callback = (Command) this.data;
        Composer comp = (Composer) arg1;
        int flags = (Integer) arg2;
        SimUtilsKt.NumberStepperRow(this.width, callback, comp, ComposerUtil.changedFlags(this.height | 1));
        return UnitValue.INSTANCE;
    }
}
