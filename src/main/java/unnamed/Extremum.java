/*
 * Names the two ends of a range of values: the smallest and the largest.
 */
package unnamed;

public enum Extremum {
   Min, Max;
}
