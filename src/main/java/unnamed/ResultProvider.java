/*
 * Declares a single no-argument method that returns a bz0 result.
 */
package unnamed;

public interface ResultProvider {
    public abstract bz0 getResult();
}
