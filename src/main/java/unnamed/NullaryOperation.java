package unnamed;

/**
 * A function of no arguments (an action, a click handler, an effect) under the name some screens
 * hold it by. Every ContentSlot3 is one.
 */
public interface NullaryOperation extends kotlin.jvm.functions.Function0<Object> {
}
