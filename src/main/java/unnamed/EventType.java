package unnamed;

/**
 * Kind of a content-capture event: a semantics node came into view or left it.
 */
public enum EventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
