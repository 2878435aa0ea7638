package unnamed;

/**
 * ordinal() and values() follow this order, so reordering the constants changes both.
 * Playing is the board (BoardOverlay.composeBoard); the static functions are the board's that its
 * key handler (KeyHandler) calls on the holders it captured.
 */
public enum GameScreen {
    Title,
    NewGame,
    Playing;

    GameScreen() {}

    /**
     * Puts next, a kind of the group in hand, in hand: the kind's two settings start again from 0
     * and the eight drag previews are cleared, as the tool bar's pick does (BoardHelpers.resetStateTo).
     */
    public static void switchKind(StateHolder kind, Value firstSetting, Value secondSetting, StateHolder preview1,
            StateHolder preview2, StateHolder preview3, StateHolder preview4, StateHolder preview5, StateHolder preview6,
            StateHolder preview7, StateHolder preview8, MapPick next) {
        kind.setValue(next);
        firstSetting.setIntValue(0);
        secondSetting.setIntValue(0);
        for (StateHolder preview : new StateHolder[] {preview1, preview2, preview3, preview4, preview5, preview6, preview7, preview8}) {
            preview.setValue(null);
        }
    }

    /**
     * After another group's kind went in hand: its drag previews and the drag's points are cleared and
     * its flag (flag) goes off. What the inspect tool picked (selection) stays only when the new kind
     * is Inspect's.
     */
    public static void resetTool(StateHolder selection, StateHolder preview1, StateHolder preview2, StateHolder preview3,
            StateHolder preview4, StateHolder preview5, StateHolder flag, StateHolder point1, StateHolder point2,
            StateHolder point3, StateHolder point4, boolean inspect) {
        if (!inspect) {
            selection.setValue(null);
        }
        for (StateHolder preview : new StateHolder[] {preview1, preview2, preview3, preview4, preview5, point1, point2, point3, point4}) {
            preview.setValue(null);
        }
        flag.setValue(Boolean.FALSE);
    }

    /**
     * The Remove key: with a kind in hand Remove goes in hand, the kind remembered under its group;
     * with Remove in hand the kind remembered last comes back (Inspect when none).
     */
    public static void restorePreviousTool(HistoryMap history, StateHolder kind, StateHolder selection, StateHolder preview1,
            StateHolder preview2, StateHolder preview3, StateHolder preview4, StateHolder preview5, StateHolder flag,
            StateHolder point1, StateHolder point2, StateHolder point3, StateHolder point4) {
        MapPick current = (MapPick) kind.getValue();
        MapPick next;
        if (current == MapPick.Remove) {
            next = history.previous != null ? history.previous : MapPick.Inspect;
        } else {
            history.put(current.tool, current);
            next = MapPick.Remove;
        }
        kind.setValue(next);
        resetTool(selection, preview1, preview2, preview3, preview4, preview5, flag, point1, point2, point3, point4, next == MapPick.Inspect);
    }

    /** The board's size in pixels, width's float bits high and height's low (a Duration2 in the holder). */
    public static long containerSize(StateHolder size) {
        return ((Duration2) size.getValue()).packedValue;
    }

    /**
     * The gamepad's cursor moves from anchor by (dx, dy) pixels and shows; where that leaves the
     * board, the map moves under it instead and the cursor stays at the board's edge.
     */
    public static void moveCursor(CameraController camera, StateHolder size, long anchor, float dx, float dy) {
        long bounds = containerSize(size);
        float width = Float.intBitsToFloat((int) (bounds >> 32));
        float height = Float.intBitsToFloat((int) (bounds & 0xffffffffL));
        float x = Float.intBitsToFloat((int) (anchor >> 32)) + dx;
        float y = Float.intBitsToFloat((int) (anchor & 0xffffffffL)) + dy;
        float keptX = Math.max(0.0F, Math.min(width, x));
        float keptY = Math.max(0.0F, Math.min(height, y));
        if (keptX != x || keptY != y) {
            camera.pan(keptX - x, keptY - y);
        }
        PointerInput.position.setValue(new Duration2((long) Float.floatToRawIntBits(keptX) << 32 | Float.floatToRawIntBits(keptY) & 0xffffffffL));
        PointerInput.enabled.setValue(Boolean.TRUE);
    }
}
