/*
 * A one-argument Command that applies stored settings to a q02 builder, selected by kind. Kinds 0,
 * 1 and 2 each pass the stored string to o02.b and the flag to o02.e. Any other kind, as built by
 * the ValueHolder constructor, writes the holder's rounded value and attaches a ValueAction.
 */
package unnamed;

public final class ActionHandler implements Command {

    public final byte kind;
    public final Object payload;
    public final boolean flag;

    /**
     * Kinds 0 to 2 come from this constructor, and tag becomes the payload.
     */
    public ActionHandler(String tag, boolean flag, byte kind) {
        this.kind = kind;
        this.payload = tag;
        this.flag = flag;
    }

    /**
     * Fixes kind 3 and keeps the holder as payload, so invoke takes the default branch.
     */
    public ActionHandler(boolean flag, ValueHolder holder) {
        this.kind = 3;
        this.flag = flag;
        this.payload = holder;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object payload = this.payload;
        boolean flag = this.flag;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0 -> {
                String text = (String) payload;
                q02 builder = (q02) arg;
                builder.getClass();
                o02.b(builder, text);
                o02.e(builder, flag);
                return unit;
            }
            case 1 -> {
                String text = (String) payload;
                q02 builder = (q02) arg;
                builder.getClass();
                o02.b(builder, text);
                o02.e(builder, flag);
                return unit;
            }
            case 2 -> {
                String text = (String) payload;
                q02 builder = (q02) arg;
                builder.getClass();
                o02.b(builder, text);
                o02.e(builder, flag);
                return unit;
            }
            default -> {
                ValueHolder holder = (ValueHolder) payload;
                q02 builder = (q02) arg;
                // Only when flag is false is n02.j set on the builder with the unit value, and
                // this happens before the value text is written.
                if (!flag) {
                    ts0[] properties = o02.a;
                    builder.a(n02.j, unit);
                }
                // value rounded to two decimals
                o02.g(
                        builder,
                        String.valueOf(r31.n0(holder.d.g() * 100.0f) / 100.0f));

                // The action gets the same holder and is stored under c02.h, wrapped in q0 with a
                // null first argument.
                ValueAction action = new ValueAction(holder, (byte) 1);
                builder.a(c02.h, new q0(null, action));
                return unit;
            }
        }
    }
}
