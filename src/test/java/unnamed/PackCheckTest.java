package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pack check names what a pack got wrong: a traction and a ground the game doesn't know (an
 * industry's check reads the base pack the app ships), and a format-4 traction in an older pack.
 * The manifest and entries carry their id under the key the loader reads ("").
 */
@RunWith(RobolectricTestRunner.class)
public class PackCheckTest {
    private static final String ENGINE = "{\"\": \"\", \"kind\": \"engine\", \"name\": {\"en\": \"E\"}, \"from\": 1900, \"until\": 1950,"
            + " \"speed\": 100, \"power\": 500, \"weight\": 50, \"cost\": 1000, \"running\": 100, \"length\": 4, \"traction\": ";

    private static List errors(int format, String traction, String industries) {
        ResourceFileReader.assets = new MultiStore(RuntimeEnvironment.getApplication(), (byte) 22);
        Map files = new LinkedHashMap();
        files.put("manifest.json", bytes("{\"format\": " + format + ", \"\": \"\", \"version\": 1, \"name\": {\"en\": \"T\"}}"));
        files.put("vehicles.json", bytes("{\"vehicles\": [" + ENGINE + "\"" + traction + "\"}]}"));
        if (industries != null) {
            files.put("industries.json", bytes(industries));
        }
        try {
            PackLoader.parsePack(files, true, false);
        } catch (Throwable thrown) {
            return ((PackException) thrown).errors;
        }
        fail("the pack was accepted");
        return null;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void unknownTractionAndGroundAreListed() {
        List errors = errors(4, "steam", "{\"industries\": [{\"\": \"\", \"replaces\": \"base:lithium_mine\", \"ground\": [\"forest\"]}]}");
        assertEquals(Arrays.asList(
                "vehicles.json, vehicle 1: traction should be diesel, electric, dual, battery, hydrogen, maglev, hyperloop",
                "industries.json, \"\": ground \"forest\" should be land, water"), errors);
    }

    @Test
    public void reservedTractionNeedsFormatFour() {
        assertEquals(Arrays.asList("manifest.json: a pack with \"traction\": \"battery\" needs \"format\": 4"), errors(1, "battery", null));
    }
}
