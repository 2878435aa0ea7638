package unnamed;

/**
 * The string-array resource type under the name the game screens cast to; StringArrayResource is
 * one.
 */
public interface TextArrayRes {
}
