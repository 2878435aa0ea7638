/*
 * Maps a state to a result, alone or given a ReduceScope.
 */
package unnamed;

public interface Reducer {
    Object reduce(Object state);

    Object apply(ReduceScope scope, Object state);
}
