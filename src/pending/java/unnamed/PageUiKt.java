package unnamed;

/**
 * The UI kit (UiComponents) under the name the page screens call it by: its labels, headings,
 * toggles and split layouts come down through the class with the same parameters.
 */
public abstract class PageUiKt extends UiComponents {
}
