package unnamed;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;

/**
 * The files store lists saved files newest first (FocusComparator kind 5), and the net-pack
 * ordering (kind 13) reads each name's time from the registry's files store the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE)
public class SavedFilesOrderTest {

    static File file(File dir, String name, long modified) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), new byte[]{1});
        assertTrue(f.setLastModified(modified));
        return f;
    }

    @Test
    public void savesAreListedNewestFirst() throws Exception {
        File app = Files.createTempDirectory("store").toFile();
        MultiStore store = new MultiStore(app);
        File game = new File(app, "game");
        file(game, "save_old", 1_000_000L);
        file(game, "save_new", 3_000_000L);
        file(game, "save_mid", 2_000_000L);
        // Left over from an interrupted write, and a file of another kind: neither is listed.
        file(game, "save_tmp.tmp", 4_000_000L);
        file(game, "settings", 5_000_000L);

        assertEquals(Arrays.asList("save_new", "save_mid", "save_old"), store.listFilesWithPrefix("save_"));
    }

    @Test
    public void packNamesSortByStoredTimeNewestFirst() throws Exception {
        File app = Files.createTempDirectory("packs").toFile();
        MultiStore previous = Registry.storage;
        Registry.storage = new MultiStore(app);
        try {
            File game = new File(app, "game");
            file(game, "netpack_a", 2_000_000L);
            file(game, "netpack_b", 6_000_000L);
            file(game, "netpack_c", 4_000_000L);
            java.util.List sorted = ListUtils.sortedWith(Arrays.asList("netpack_a", "netpack_b", "netpack_c"),
                    new FocusComparator((byte) 13));
            assertEquals(Arrays.asList("netpack_b", "netpack_c", "netpack_a"), sorted);
        } finally {
            Registry.storage = previous;
        }
    }
}
