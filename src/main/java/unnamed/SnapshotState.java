package unnamed;

/**
 * The node StateSnapshotSingleton makes; the element updates nothing in it, so it holds no
 * state of its own.
 */
final class SnapshotState extends BaseModifierNode {
}
