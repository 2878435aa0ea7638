/*
 * Abstract ResultProvider whose subclasses produce a QuadTuple from resolve().
 */
package unnamed;

public abstract class ResultSource implements ResultProvider {
    public abstract QuadTuple resolve();
}
