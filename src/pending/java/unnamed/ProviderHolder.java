/*
 * Holds one shared default provider, the empty SlotTable.
 */
package unnamed;

public abstract class ProviderHolder {
  public static final SlotTable defaultProvider = SlotTable.EMPTY;
}
