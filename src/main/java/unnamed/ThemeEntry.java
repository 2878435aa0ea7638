package unnamed;

/**
 * A campaign chapter as the chapter list reads it: its name, the years it starts and ends in
 * (width and height, shown through chapter_years) and the scenario that builds its map. It has the
 * shape of ScenarioCatalog's routes (name, first year, last year, scenario), which extend it.
 */
public class ThemeEntry {
    public final String name;
    public final short width;
    public final short height;
    public final Object style;

    public ThemeEntry(String str, int i, int i2, Object themeSpan) {
        this.name = str;
        // Both sizes are narrowed to short, so values outside -32768..32767 wrap.
        this.width = (short) i;
        this.height = (short) i2;
        this.style = themeSpan;
    }
}
