package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The new-game screen's chip rows read their own names (CityUiSections.SaveDialog passes
 * ProtocolConstants' arrays to ListScreenContent2): the regions one a Region2, the towns and the
 * industries one a density level each from their own arrays, economy and weather one scale, the
 * rival level one a level (0..2) and the goal sets one an ObjectivePreset, in English and French,
 * and no name is a numbered stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGameNamesTest {
    private final ByteSource assets = path -> {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    };

    private List names(Object table, Locale locale) {
        List names = ResourceFileReader.getStringArray(assets, (NamedSetBase) table, locale);
        for (Object name : names) {
            assertFalse(names.toString(), ((String) name).matches(".*\\D \\d+"));
        }
        return names;
    }

    @Test
    public void eachChipRowReadsItsOwnNames() {
        NamedSetBase towns = (NamedSetBase) ProtocolConstants.TerrainNames.getValue();
        NamedSetBase industries = (NamedSetBase) ProtocolConstants.DensityNames.getValue();
        NamedSetBase levels = (NamedSetBase) ProtocolConstants.StyleNames.getValue();
        assertNotEquals(towns.key, industries.key);
        assertNotEquals(towns.key, levels.key);
        assertNotEquals(industries.key, levels.key);
        for (Locale locale : new Locale[] {Locale.ENGLISH, Locale.FRENCH}) {
            assertEquals(Region2.values().length, names(ProtocolConstants.SizeNames.getValue(), locale).size());
            assertEquals(4, names(towns, locale).size());
            assertEquals(4, names(industries, locale).size());
            assertEquals(4, names(levels, locale).size());
            assertEquals(3, names(new ResourceFactory((byte) 6).invoke(), locale).size());
            assertEquals(ObjectivePreset.values().length, names(new StaticProvider((byte) 0).invoke(), locale).size());
        }
        assertEquals("Prairies", names(ProtocolConstants.SizeNames.getValue(), Locale.ENGLISH).get(Region2.PRAIRIES.ordinal()));
        assertEquals("Nord", names(ProtocolConstants.SizeNames.getValue(), Locale.FRENCH).get(Region2.NORTH.ordinal()));
    }
}
