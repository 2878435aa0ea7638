package unnamed;

/**
 * The title screen's sub-pages. Pages are compared by reference; a failed load on the title
 * screen turns to Scenarios.
 */
public enum Page {
    Campaign,
    Scenarios;

    Page() {}
}
