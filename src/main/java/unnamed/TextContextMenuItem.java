/*
 * Context menu entry holding a label, an icon resource id and a click command, with its key held
 * by KeyedItem.
 */
package unnamed;

public final class TextContextMenuItem extends KeyedItem {
    public final String label;
    public final int leadingIconRes;
    public final Command onClick;

    public TextContextMenuItem(Object key, String label, int leadingIconRes, Command onClick) {
        super(key);
        this.label = label;
        this.leadingIconRes = leadingIconRes;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(key);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        // onClick is left out of the text. The icon id and the closing parenthesis go to
        // ResourceCloser.appendPair, whose return value becomes the string.
        return ResourceCloser.appendPair(sb, this.leadingIconRes, ")");
    }
}
