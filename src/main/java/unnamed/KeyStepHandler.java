package unnamed;

import android.view.KeyEvent;

public final class KeyStepHandler implements Command {
    public final boolean enabled;
    public final Command next;
    public final FloatRange range;
    public final int stepCount;
    public final boolean reversed;
    public final float value;
    public final ContentSlot3 onBoundary;

    public KeyStepHandler(boolean enabled, Command next, FloatRange range, int stepCount, boolean reversed, float value, ContentSlot3 onBoundary) {
        this.enabled = enabled;
        this.next = next;
        this.range = range;
        this.stepCount = stepCount;
        this.reversed = reversed;
        this.value = value;
        this.onBoundary = onBoundary;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent keyEvent = ((KeyInput) event).event;
        if (!this.enabled) return Boolean.FALSE;
        Command command = this.next;
        if (command == null) return Boolean.FALSE;
        boolean arrowLeft;
        int type = CellUtil.getActionType(keyEvent);
        if (type == 2) { // key down
            FloatRange range = this.range;
            // abs keeps the step positive even when end is below start.
            float span = Math.abs(range.end - range.start);
            int divisions = this.stepCount;
            // stepCount markers split the range into stepCount+1 intervals; zero or negative means
            // 100. Example: range 0..10 with stepCount 4 gives step 2.
            int steps = divisions > 0 ? (divisions + 1) : 100;
            float step = span / steps;
            // reversed flips arrow direction only; Home, End and paging ignore it.
            int eff = this.reversed ? -1 : 1;
            float value = this.value;
            long keyLong = KeyCodes.of(keyEvent.getKeyCode());
            if (KeyCodes.matches(keyLong, KeyCodes.KEY_RIGHT)) {
                command.invoke(BoardUtils2.coerceInRange(eff * step + value, range));
                arrowLeft = true;
            } else if (KeyCodes.matches(keyLong, KeyCodes.KEY_LEFT)) {
                command.invoke(BoardUtils2.coerceInRange(value - eff * step, range));
                arrowLeft = true;
            } else if (KeyCodes.matches(keyLong, KeyCodes.KEY_UP)) {
                command.invoke(BoardUtils2.coerceInRange(eff * step + value, range));
                arrowLeft = true;
            } else if (KeyCodes.matches(keyLong, KeyCodes.KEY_DOWN)) {
                command.invoke(BoardUtils2.coerceInRange(value - eff * step, range));
                arrowLeft = true;
            } else if (KeyCodes.matches(keyLong, KeyCodes.HOME)) {
                // Home and End send the bounds directly, without coercion.
                command.invoke(range.start);
                arrowLeft = true;
            } else if (KeyCodes.matches(keyLong, KeyCodes.END)) {
                command.invoke(range.end);
                arrowLeft = true;
            } else if (KeyCodes.matches(keyLong, KeyCodes.PAGE_DOWN)) {
                // A page is a tenth of the intervals, held to 1..10 steps: 100 intervals give 10,
                // 5 intervals give 1.
                int tenth = BoardUtils2.coerceInInt(steps / 10, 1, 10);
                command.invoke(BoardUtils2.coerceInRange(value - tenth * step, range));
                arrowLeft = true;
            } else if (KeyCodes.matches(keyLong, KeyCodes.PAGE_UP)) {
                int tenth = BoardUtils2.coerceInInt(steps / 10, 1, 10);
                command.invoke(BoardUtils2.coerceInRange(tenth * step + value, range));
                arrowLeft = true;
            } else {
                arrowLeft = false;
            }
        } else if (type == 1) { // key up
            long keyLong = KeyCodes.of(keyEvent.getKeyCode());
            if (KeyCodes.matches(keyLong, KeyCodes.KEY_RIGHT)
                    || KeyCodes.matches(keyLong, KeyCodes.KEY_LEFT)
                    || KeyCodes.matches(keyLong, KeyCodes.KEY_UP)
                    || KeyCodes.matches(keyLong, KeyCodes.KEY_DOWN)
                    || KeyCodes.matches(keyLong, KeyCodes.HOME)
                    || KeyCodes.matches(keyLong, KeyCodes.END)
                    || KeyCodes.matches(keyLong, KeyCodes.PAGE_DOWN)
                    || KeyCodes.matches(keyLong, KeyCodes.PAGE_UP)) {
                // Releasing any navigation key runs onBoundary, whether or not its press was
                // handled here.
                ContentSlot3 boundary = this.onBoundary;
                if (boundary != null) boundary.invoke();
                arrowLeft = true;
            } else {
                arrowLeft = false;
            }
        } else {
            arrowLeft = false;
        }
        return arrowLeft;
    }
}
