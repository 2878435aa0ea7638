/*
 * Carries a ValueSpec into a modifier tree: create builds a fresh ValueState holding it, and
 * update pushes a changed spec into an existing ValueState; equality and hashing depend only on
 * the spec.
 */
package unnamed;

final class ValueNodeElement extends ModifierElement {
  public final ValueSpec value;

  public ValueNodeElement(ValueSpec value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ValueNodeElement)) {
      return false;
    }
    return CollectionUtils.areEqual(((ValueNodeElement) obj).value, this.value);
  }

  @Override
  public final BaseModifierNode create() {
    ValueState valueState = new ValueState();
    // Both holders begin as the shared ComposeUtils.emptyHolder before the spec is stored.
    valueState.secondHolder = valueState.firstHolder = ComposeUtils.emptyHolder;
    valueState.value = this.value;
    return valueState;
  }

  @Override
  public final void update(BaseModifierNode baseNode) {
    ValueState valueState = (ValueState) baseNode;
    ValueSpec convert = this.value;
    // Equal specs leave the node untouched, so invalidate runs only when the spec actually
    // differs.
    if (!CollectionUtils.areEqual(convert, valueState.value)) {
      valueState.value = convert;
      valueState.invalidate();
    }
  }

  @Override
  public final int hashCode() {
    // Hashing only the value keeps this consistent with equals, which compares only value.
    return this.value.hashCode();
  }
}
