package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A pack as PackLoader reads it; everything it holds is described in PackData.
 */
public final class MenuEvent extends PackData {
    public MenuEvent(String id, int version, Map names, Map descriptions, String author, String licence, List needs, List disables,
                     ArrayList vehicles, ArrayList houses, ArrayList industries, LinkedHashMap sprites, long checksum, ArrayList cargo,
                     ArrayList read) {
        super(id, version, names, descriptions, author, licence, needs, disables, vehicles, houses, industries, sprites, checksum, cargo, read);
    }
}
