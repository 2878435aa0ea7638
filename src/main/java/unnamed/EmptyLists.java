package unnamed;

import java.util.List;

/**
 * The names under which the code reads the shared empty list; all of them are EmptyList.INSTANCE,
 * which is itself of this type.
 */
public interface EmptyLists extends List {
    EmptyList EMPTY = EmptyList.INSTANCE;
    EmptyList EMPTY_LIST = EmptyList.INSTANCE;
    EmptyList INSTANCE = EmptyList.INSTANCE;
    EmptyList instance = EmptyList.INSTANCE;
    EmptyList empty = EmptyList.INSTANCE;
    EmptyList items = EmptyList.INSTANCE;
    EmptyList list = EmptyList.INSTANCE;
    EmptyList f = EmptyList.INSTANCE;
}
