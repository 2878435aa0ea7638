package unnamed;

/**
 * Holds view models in a store that outlives its configuration changes, as the activity does;
 * the activity tags its decor view with itself as one.
 */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
