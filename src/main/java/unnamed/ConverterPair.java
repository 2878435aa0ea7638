/*
 * Holder that pairs two Command objects, first and second, fixed at construction.
 */
package unnamed;

public final class ConverterPair {

    public final Command first;
    public final Command second;

    public ConverterPair(Command first, Command second) {
        this.first = first;
        this.second = second;
    }
}
