package unnamed;

/**
 * The context an interactor applies an event in and checks passage against; interactors only
 * receive it.
 */
public interface EventContext {
}
