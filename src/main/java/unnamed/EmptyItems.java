package unnamed;

/** The shared empty list (EmptyLists) under the names these callers read it by. */
public interface EmptyItems extends EmptyLists {
    EmptyList LIST = EmptyList.INSTANCE;
}
