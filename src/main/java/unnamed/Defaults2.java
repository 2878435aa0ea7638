/*
 * Supplies LocalKeys.DEFAULT as the constant defaultValue of every implementer.
 */
package unnamed;

public interface Defaults2 {
    LocalKeys defaultValue = LocalKeys.DEFAULT;
}
