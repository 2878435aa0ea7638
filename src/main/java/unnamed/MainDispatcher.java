package unnamed;

/**
 * The pass a pointer event is delivered in. Each event goes down the tree (Initial, parents
 * first), up it (Main, where handlers usually act and consume), and down again (Final, where a
 * handler sees what the others consumed).
 */
public enum MainDispatcher {
    Initial,
    Main,
    Final
}
