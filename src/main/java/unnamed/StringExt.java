package unnamed;

/**
 * The string helpers of TextUtilsKt under the name the chat panels' formatters call them by.
 */
public abstract class StringExt extends TextUtilsKt {
}
