package unnamed;

/**
 * A three-argument function (ThreeArgFunction) under its short name, called as f: the root screen's
 * item handler and the theme swatch slots are held so. Its f field is the shared empty list
 * (EmptyLists.f), which the vector and paragraph defaults read as qa0.f.
 */
public interface qa0 extends ThreeArgFunction {
    EmptyList f = EmptyList.INSTANCE;

    default Object f(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
