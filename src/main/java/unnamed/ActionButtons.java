package unnamed;

/**
 * The kit's buttons (UiKit: text and icon buttons) under the name the vehicle panels call them by;
 * every member comes down through the class with the same parameters.
 */
public abstract class ActionButtons extends UiKit {
}
