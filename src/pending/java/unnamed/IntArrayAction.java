/*
 * Turns the value passed to invoke into an ActionEvent and hands it to the next command, using the
 * mode fixed at construction to decide how the value is read and which code the event carries.
 * Each event also carries the stored depth, true, and the holder's id as read at invoke time, not
 * at construction; invoke always returns Unit.
 */
package unnamed;

public final class IntArrayAction implements ComposableLambda0 {
    public final byte mode;
    public final Command next;
    public final int depth;
    public final IdHolder holder;

    public IntArrayAction(Command composableLambda, int i, IdHolder idHolder, byte b) {
        this.mode = b;
        this.next = composableLambda;
        this.depth = i;
        this.holder = idHolder;
    }

    @Override // Command
    public final Object invoke(Object obj) {
        byte b = this.mode;
        IdHolder idHolder = this.holder;
        Unit unit = Unit.INSTANCE;
        Command composableLambda = this.next;
        int i = this.depth;
        // Modes 0 and 2 pass the int array on with code 1, mode 1 uses the Integer itself as the
        // code, mode 3 sends code 7, and any other mode sends code 21; the last three send an
        // empty array.
        switch (b) {
            case 0:
            case 2:
                int[] iArr = (int[]) obj;
                // getClass() throws NullPointerException on a null value, so a null argument fails
                // here before any event is sent.
                iArr.getClass();
                composableLambda.invoke(new ActionEvent(i, true, idHolder.id, 1, iArr));
                return unit;
            case 1:
                int intValue = ((Integer) obj).intValue();
                composableLambda.invoke(new ActionEvent(i, true, idHolder.id, intValue, new int[0]));
                return unit;
            case 3:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                composableLambda.invoke(new ActionEvent(i, true, idHolder.id, 7, new int[0]));
                return unit;
            default:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                composableLambda.invoke(new ActionEvent(i, true, idHolder.id, 21, new int[0]));
                return unit;
        }
    }
}
