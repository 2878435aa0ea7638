/*
 * Maps a target index to a resolved index for the current layout direction.
 */
package unnamed;

public interface IndexResolver {
    int resolveIndex(int target, LayoutDirection currentDirection);
}
