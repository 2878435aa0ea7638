package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A table whose slices are of another version of the string files (ResourceProvider's plurals,
 * StringResourceProvider3's strings) still reads its entries: by key, in both languages, the same
 * text the table whose slices match gives.
 */
@RunWith(RobolectricTestRunner.class)
public class StringTablesByKeyTest {
    private final ByteSource assets = path -> {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    };

    @Test
    public void entriesOfAnotherFileVersionAreFoundByKey() {
        // plurals:vehicles_count in both tables: ResourceProvider's slice holds another line.
        NamedSetBase other = (NamedSetBase) new ResourceProvider((byte) 16).invoke();
        NamedSetBase matching = (NamedSetBase) new ProviderFactory((byte) 15).invoke();
        assertEquals(matching.key, other.key);
        for (Locale locale : new Locale[] {Locale.ENGLISH, Locale.FRENCH}) {
            for (int count : new int[] {1, 3}) {
                assertEquals(ResourceFileReader.getPlural(assets, matching, locale, count),
                        ResourceFileReader.getPlural(assets, other, locale, count));
            }
        }
        // string:money_graph (the game menu's graph entry, Presets.GraphTitle), a string read by key.
        NamedSetBase graph = (NamedSetBase) new StringResourceProvider3((byte) 27).invoke();
        assertEquals("string:money_graph", graph.key);
        String line = ResourceFileReader.getString(assets, graph, Locale.ENGLISH);
        assertEquals(false, line.isEmpty() || line.contains("|"));
    }
}
