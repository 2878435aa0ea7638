/*
 * Reads a node's bounds record and its long value, and creates holders.
 */
package unnamed;

public interface ValueProvider {
  Bounds2 getValueRecord(LayoutNodeRef node);

  ValueBox createHolder();

  long getLongValue(LayoutNodeRef node);
}
