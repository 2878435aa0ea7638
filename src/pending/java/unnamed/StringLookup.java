/*
 * Maps an Integer id to a string: one bit pattern returns the fixed text, and otherwise the low 16
 * bits are looked up in stringsById, then in entriesById.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StringLookup implements Command {
    public final byte mode;
    public final String text;
    public final LinkedHashMap stringsById;
    public final Map entriesById;

    public StringLookup(String text, LinkedHashMap stringsById, Map entriesById, byte mode) {
        this.mode = mode;
        this.text = text;
        this.stringsById = stringsById;
        this.entriesById = entriesById;
    }

    @Override
    public final Object invoke(Object entry) {
        int id = (Integer) entry;
        // Mode 0 and every other value take the same steps.
        switch (this.mode) {
            case 0: {
                // Only ids with bit 31 set and bit 28 clear fail this test: 0x80000005 masks to
                // 0x80000000 and returns text, while 0x90000001 passes.
                if ((id & 0x90000000) != Integer.MIN_VALUE) {
                    // Bits above 16 are dropped, so 0x00012345 uses key 0x2345; an id with bit 31
                    // set, such as 0x90000001, uses key -1.
                    int key = ((id & 0x80000000) == 0) ? (id & 0xFFFF) : -1;

                    String string = (String) this.stringsById.get(key);

                    // stringsById takes priority; entriesById is checked only when it has no
                    // string, and an id found in neither gives an empty string.
                    if (string == null) {
                        StringEntry entryById = (StringEntry) this.entriesById.get(key);
                        string = entryById != null ? entryById.value : null;
                        if (string == null)
                        {
                            return "";
                        }
                    }

                    return string;
                }
                return this.text;
            }
            default: {
                if ((id & 0x90000000) != Integer.MIN_VALUE) {
                    int key = ((id & 0x80000000) == 0) ? (id & 0xFFFF) : -1;

                    String string = (String) this.stringsById.get(key);

                    if (string == null) {
                        StringEntry entryById = (StringEntry) this.entriesById.get(key);
                        string = entryById != null ? entryById.value : null;
                        if (string == null)
                        {
                            return "";
                        }
                    }

                    return string;
                }
                return this.text;
            }
        }
    }

}
