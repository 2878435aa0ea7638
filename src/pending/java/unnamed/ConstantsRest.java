/*
 * The one statement of Constants's static initializer that builds a c81(0) and drops it, moved here
 * unchanged so Constants can build: c81 has no body anywhere, and nothing reads the object. It moves
 * back once c81 exists.
 */
package unnamed;

final class ConstantsRest {
    private ConstantsRest() {
    }

    static {
        new c81(0);
    }
}
