package unnamed;

/**
 * The shared empty map under the name a layout reads for "no alignment lines".
 */
public interface EmptyAlignments extends EmptyMaps {
    EmptyMap empty = EmptyMap.INSTANCE;
}
