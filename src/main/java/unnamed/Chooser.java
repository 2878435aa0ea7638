/*
 * Interface for picking an AnimationVector from three inputs under a long key: applyDefault first
 * asks computeKey for the key, then passes that key with the same three vectors to select;
 * deselect and isReady are left to implementations.
 */
package unnamed;

public interface Chooser {
    default AnimationVector applyDefault(AnimationVector vectorConverter, AnimationVector vectorConverter2, AnimationVector vectorConverter3) {
        return select(computeKey(vectorConverter, vectorConverter2, vectorConverter3), vectorConverter, vectorConverter2, vectorConverter3);
    }

    long computeKey(AnimationVector vectorConverter, AnimationVector vectorConverter2, AnimationVector vectorConverter3);

    AnimationVector deselect(long j, AnimationVector vectorConverter, AnimationVector vectorConverter2, AnimationVector vectorConverter3);

    boolean isReady();

    AnimationVector select(long j, AnimationVector vectorConverter, AnimationVector vectorConverter2, AnimationVector vectorConverter3);
}
