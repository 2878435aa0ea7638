package unnamed;

/**
 * A coroutine scope under the short name some screens hold it by. Every CoroutineScope is one.
 */
public interface aw extends kotlinx.coroutines.CoroutineScope {
}
