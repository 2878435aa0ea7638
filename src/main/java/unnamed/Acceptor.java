package unnamed;

/**
 * Takes one value and returns nothing; T is the type of value.
 */
public interface Acceptor<T> {
    void accept(T value);
}
