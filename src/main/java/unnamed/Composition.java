package unnamed;

/**
 * A composed UI: content run through a composer into a node tree, kept up to date until disposed.
 */
public interface Composition {
    void setContent(kotlin.jvm.functions.Function2 content);

    void dispose();
}
