package unnamed;

/**
 * A background job of the Java side: cancellable, with children, completing once. It is a kotlinx
 * Job, so Java and Kotlin coroutines are parents and children of each other; JobBase implements it.
 */
public interface Job extends kotlinx.coroutines.Job {
}
