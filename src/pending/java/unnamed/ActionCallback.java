/*
 * Single-method callback that hands a LimitTable to its implementer.
 */
package unnamed;

public interface ActionCallback {

  void onEvent(LimitTable table);

}
