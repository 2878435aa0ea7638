package unnamed;

/** The screens' number format (NumberFormatKt) under the name the station counts panel calls it by. */
public abstract class StringFormat extends NumberFormatKt {
}
