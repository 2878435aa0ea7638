/*
 * Adds no members of its own. Anything typed as MarkerShape can be used where a Drawable2 is
 * expected.
 */
package unnamed;

public interface MarkerShape extends Drawable2 {
}
