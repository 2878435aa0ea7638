/*
 * Two-argument callback that takes a GridSize and a List and reads the current boolean of
 * isHovered. It wraps the items, that flag and the size in an AsyncTaskSupplier. It then hands the
 * supplier, the flag and the stored flows to BoardHelpers.showContent and returns xk2.a.
 */
package unnamed;

import java.util.List;

public final class ListContentLambda implements ComposeFunction {

  /**
   * The only stored flow this class reads itself; all the others go to showContent unread.
   */
  public final Flow isHovered;
  public final ControllerHolder scope;
  public final MutableRange2 mutableInteractionSource;
  public final Flow slot1;
  public final Flow isFocused;
  public final Flow secondSlot;
  public final Flow thirdSlot;
  public final Flow fourthSlot;
  public final Flow fifthSlot;
  public final Flow sixthSlot;
  public final Flow seventhSlot;
  public final Flow eighthSlot;
  public final Flow ninthSlot;
  public final Flow tenthSlot;
  public final Flow eleventhSlot;
  public final Flow twelfthSlot;
  public final Flow thirteenthSlot;

  @Override
  public Object invoke(Object first, Object second) {
    GridSize size = (GridSize) first;
    List items = (List) second;
    // getClass on each argument throws NullPointerException for a null GridSize or List before any
    // work is done.
    size.getClass();
    items.getClass();
    // Read once per call, so the supplier and showContent get the same value; a null flow value
    // would fail on unboxing.
    boolean value = (Boolean) this.isHovered.getValue();
    AsyncTaskSupplier supplier = new AsyncTaskSupplier(items, value, size);
    // Every slot has the type Flow, so swapped arguments would still compile; the order here must
    // match the parameters of showContent.
    BoardHelpers.showContent(this.scope, this.mutableInteractionSource, this.slot1, this.isFocused, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.eighthSlot, this.ninthSlot, this.tenthSlot, this.eleventhSlot, this.twelfthSlot, this.thirteenthSlot, supplier, value, 786432);
    return xk2.a;
  }

  /**
   * Takes seventeen references in field order and stores each one unchanged.
   */
  public ListContentLambda(Flow isHovered, ControllerHolder scope, MutableRange2 mutableInteractionSource, Flow slot1, Flow isFocused,
      Flow secondSlot, Flow thirdSlot, Flow fourthSlot, Flow fifthSlot, Flow sixthSlot,
      Flow seventhSlot, Flow eighthSlot, Flow ninthSlot, Flow tenthSlot, Flow eleventhSlot,
      Flow twelfthSlot, Flow thirteenthSlot) {
    super();
    this.isHovered = isHovered;
    this.scope = scope;
    this.mutableInteractionSource = mutableInteractionSource;
    this.slot1 = slot1;
    this.isFocused = isFocused;
    this.secondSlot = secondSlot;
    this.thirdSlot = thirdSlot;
    this.fourthSlot = fourthSlot;
    this.fifthSlot = fifthSlot;
    this.sixthSlot = sixthSlot;
    this.seventhSlot = seventhSlot;
    this.eighthSlot = eighthSlot;
    this.ninthSlot = ninthSlot;
    this.tenthSlot = tenthSlot;
    this.eleventhSlot = eleventhSlot;
    this.twelfthSlot = twelfthSlot;
    this.thirteenthSlot = thirteenthSlot;
  }

}
