package unnamed;

/**
 * Builds a node tree for the composer. The composer walks it with down and up; a new node is
 * offered both top-down (before its children) and bottom-up (after them), and each applier acts on
 * the order that suits its tree.
 */
public interface Applier {
    Object getCurrent();

    void down(Object node);

    void up();

    void insertTopDown(int index, Object node);

    void insertBottomUp(int index, Object node);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void clear();

    default void onBeginChanges() {
    }

    default void onEndChanges() {
    }
}
