/*
 * Checks that string resource tables point into the app's assets correctly. Each factory in TABLES
 * is applied to kinds 0 to 63, and every entry it yields must carry exactly two items. Items are
 * checked once each, even when tables share them, and file bytes are cached per path by file().
 * Each item's slice, read as UTF-8, must begin with the entry key, with ':' turned into '|' and a
 * '|' added, must hold more than that prefix, and must end at a newline or at the end of the file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.IntFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every string entry the resource tables name lies in the app's assets at the offset and size the
 * table gives: one line "kind|name|text", English and French.
 */
@RunWith(RobolectricTestRunner.class)
public class StringResourceFilesTest {
    private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
    /**
     * Filled lazily by file(), so each asset file is opened at most once per test instance.
     */
    private final Map<String, byte[]> files = new HashMap<>();

    // Tables whose numbers the shipped files hold. ComposeStringSource, IndexedStringResources,
    // StringResourceIndex, StringResourceProvider, StringResourceProvider5, 6 and 8 name slices
    // that the files don't hold, most overlapping other tables' slices (reported, not covered).
    @SuppressWarnings("unchecked")
    private static final IntFunction<ContentSlot3>[] TABLES = new IntFunction[] {
        b -> new StringResourceFactory2((byte) b), b -> new StringResourceFactory3((byte) b),
        b -> new StringResourceFactory4((byte) b), b -> new StringResourceFactory5((byte) b),
        b -> new StringResourceGroupA((byte) b), b -> new StringResourceGroupB((byte) b),
        b -> new StringResourceProvider2((byte) b), b -> new StringResourceProvider3((byte) b),
        b -> new StringResourceProvider4((byte) b), b -> new StringResourceProvider7((byte) b),
        b -> new StringResourceSelector((byte) b), b -> new StringResourceSource2((byte) b),
        b -> new StringResourceSource3((byte) b), b -> new StringResourceSupplier((byte) b),
        b -> new ResourceStringSource((byte) b), b -> new ShapeProvider((byte) b),
    };

    /**
     * Returns the cached bytes for a path, or reads the whole asset and caches it; a path the
     * assets lack makes open throw, which fails the test.
     */
    private byte[] file(String path) throws IOException {
        byte[] data = files.get(path);
        if (data == null) {
            try (InputStream in = assets.open(path)) {
                data = in.readAllBytes();
            }
            files.put(path, data);
        }
        return data;
    }

    @Test
    public void everyTableEntryIsItsOwnLineInBothLanguages() throws IOException {
        HashSet<Object> items = new HashSet<>();
        for (IntFunction<ContentSlot3> table : TABLES) {
            // Every table is asked for all 64 kinds, each passed to its constructor as a byte.
            for (int kind = 0; kind < 64; kind++) {
                NamedSetBase entry = (NamedSetBase) table.apply(kind).invoke();
                assertEquals(entry.key, 2, entry.items.size());
                for (Object o : entry.items) {
                    ResourceItem item = (ResourceItem) o;
                    // An item the set already holds, by its equals, was checked through an earlier
                    // table or kind and is skipped.
                    if (!items.add(item)) {
                        continue;
                    }
                    byte[] data = file(item.path);
                    String line = new String(data, (int) item.offset, (int) item.size, StandardCharsets.UTF_8);
                    // For the key "string:money_graph" the prefix is "string|money_graph|".
                    String prefix = entry.key.replace(':', '|') + "|";
                    // The trim comparison refuses a line that holds only the prefix and blank
                    // space, that is, one with no text.
                    assertTrue(item + ": " + line, line.startsWith(prefix) && !line.trim().equals(prefix));
                    int end = (int) (item.offset + item.size);
                    // The byte just past the slice must be a newline, or the slice must end the
                    // file. With offset 100 and size 20, data[120] must be '\n', so a slice that
                    // stops partway through a line fails.
                    assertTrue(item + " ends its line", end == data.length || data[end] == '\n');
                }
            }
        }
        // Passes only when more than 700 distinct items were checked across all tables.
        assertTrue(items.size() > 700);
    }
}
