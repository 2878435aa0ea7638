package unnamed;

/**
 * Effects under the short name some panels call: h launches block in the composition's scope and
 * launches it anew whenever key changes (Effects.launched).
 */
public final class fr0 {
    private fr0() {
    }

    public static void h(ComposeFunction block, Composer composer, Object key) {
        Effects.launched(block, composer, key);
    }
}
