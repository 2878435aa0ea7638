package unnamed;

/**
 * The padding modifiers under the short name some panels call (ArrayUtilsKt): R on every side,
 * S horizontal and vertical, V each side, where mask bits 1, 2, 4 and 8 leave start, top, end and
 * bottom at 0.
 */
public final class kj1 {
    private kj1() {
    }

    public static Modifier R(UiModifier modifier, float all) {
        return ArrayUtilsKt.padding(modifier, all);
    }

    public static Modifier S(UiModifier modifier, float horizontal, float vertical) {
        return ArrayUtilsKt.paddingSymmetric(modifier, horizontal, vertical);
    }

    public static Modifier V(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return ArrayUtilsKt.padding(modifier, start, top, end, bottom, mask);
    }
}
