package unnamed;

/**
 * A wire message, under the name part of the code gives it; see Message.
 */
public interface Frameable extends Message {
}
