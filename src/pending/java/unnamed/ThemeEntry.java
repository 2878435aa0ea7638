package unnamed;

public final class ThemeEntry {
    public final String name;
    public final short width;
    public final short height;
    public final GroupUtils2 style;

    public ThemeEntry(String str, int i, int i2, GroupUtils2 themeSpan) {
        this.name = str;
        // Both sizes are narrowed to short, so values outside -32768..32767 wrap.
        this.width = (short) i;
        this.height = (short) i2;
        this.style = themeSpan;
    }
}
