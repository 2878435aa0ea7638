package unnamed;

import java.util.ArrayDeque;

/**
 * Work waiting to be done in order: first in, first out.
 */
public final class TaskQueue extends ArrayDeque {
}
