package unnamed;

/**
 * What the scenario editor's goal form waits to have picked on the map (the board shows the
 * pending pick as an ActionItem): the goal's town, its second town (deliveries), or the place
 * (industry) it names. The order is the goal form's: town, second town, place.
 */
public enum PanelKind {
    Town,
    Town2,
    Place
}
