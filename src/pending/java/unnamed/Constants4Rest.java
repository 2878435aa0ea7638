/*
 * The one statement of Constants4's static initializer that builds a q81(0) and drops it, moved here
 * unchanged so Constants4 can build: q81 has no body anywhere, and nothing reads the object. It moves
 * back once q81 exists.
 */
package unnamed;

final class Constants4Rest {
    private Constants4Rest() {
    }

    static {
        new q81(0);
    }
}
