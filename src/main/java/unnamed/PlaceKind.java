package unnamed;

/**
 * What the board's tool places or picks. The root holds the build tools among them
 * (Localizer.PlaceKinds); the map's tool bar and input controller name the rest. Nothing depends on
 * the order.
 */
public enum PlaceKind {
    Inspect,
    Tile,
    Zone,
    PlaceRoad,
    PlaceRail,
    PlaceTram,
    PlaceCanal,
    PlacePowerLine,
    PlacePipeline,
    PlaceBridge,
    PlaceSignal,
    PlaceStation,
    PlaceAirport,
    Airport,
    PlaceIndustry
}
