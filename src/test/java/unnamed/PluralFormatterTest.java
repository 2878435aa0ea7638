package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cargo amounts: a base cargo reads its own format, a cargo a pack renames reads its unit by language. */
@RunWith(RobolectricTestRunner.class)
public class PluralFormatterTest {
    @Test
    public void baseCargoUsesFormatAndRenamedCargoUsesItsUnit() {
        List entries = new ArrayList(CargoCatalog.baseEntries());
        assertEquals(20, entries.size());
        // A pack gives coal (index 5) other names and units.
        entries.set(5, new ParamEntry(5, "coal", "pack", SimUtilsKt.pairsToMap(new Pair2("en", "Black coal"), new Pair2("fr", "Houille")),
                SimUtilsKt.pairsToMap(new Pair2("en", "tonnes"), new Pair2("fr", "tonnes")), 20, 40, 1, 2, 0, 1000, false, 0, true, 2));
        ParamTable table = new ParamTable(entries);
        PluralFormatter fr = new PluralFormatter(table, "fr", Arrays.asList("Voyageurs", "Courrier"), Arrays.asList("%d voy.", "%d sacs"));
        // Passengers keep the base names: the caller's format for index 0 and its label.
        assertTrue(fr.hasOverride(0));
        assertEquals("12 voy.", fr.formatPlural(0, 12));
        assertEquals("Voyageurs", fr.getLabel(0));
        // Timber (index 2) keeps its base names but has no format in the list: the bare count.
        assertEquals("7", fr.formatPlural(2, 7));
        // The renamed coal reads its own unit and name in the formatter's language.
        assertFalse(fr.hasOverride(5));
        assertEquals("3 tonnes", fr.formatPlural(5, 3));
        assertEquals("Houille", fr.getLabel(5));
        // A cargo index past the table gives the bare count.
        assertEquals("4", fr.formatPlural(25, 4));
    }
}
