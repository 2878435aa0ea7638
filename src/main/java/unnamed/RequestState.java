/*
 * Four states a request can be in, from IGNORED through IMMINENT.
 */
package unnamed;

public enum RequestState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
