package unnamed;

/** Shared singleton of this style. */
public final class DefaultLayout extends StyleBase {

    public static final DefaultLayout INSTANCE = new DefaultLayout();
}
