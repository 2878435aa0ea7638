/*
 * Supplies ProviderRegistry.all as the constant defaultValue of every implementer.
 */
package unnamed;

public interface Providers {
    ProviderRegistry defaultValue = ProviderRegistry.all;
}
