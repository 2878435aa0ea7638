/*
 * Names the four layout passes: lookahead or main, each measure or place.
 */
package unnamed;

public enum LayoutPass {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
