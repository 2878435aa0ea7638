package unnamed;

/**
 * The shared empty map under the name a layout modifier reads for "no alignment lines".
 */
public interface ra0 extends EmptyMaps {
    EmptyMap f = EmptyMap.INSTANCE;
}
