package unnamed;

import kotlin.reflect.KClass;

/**
 * Makes a view model of the given type when a store has none under the key asked for; extras are
 * what the one asking handed along.
 */
public interface DisposableFactory {
    Disposable create(KClass type, CreationExtras extras);
}
