/*
 * Layout pass whose execute only resets the given list and ignores every other input; NO_OP is a
 * shared instance built with 0, 0 and 3.
 */
package unnamed;

public final class NoOpStep extends LayoutPass {
    public static final NoOpStep NO_OP = new NoOpStep(0, 0, 3);

    public NoOpStep(int first, int second, int third) {
        super(first, second, third);
    }

    @Override // unnamed.LayoutPass
    public final void execute(PixelImage image, MeasureSpec spec, IntList list, PlacementHolder holder, ListSource source) {
        list.reset();
    }
}
