/*
 * Gives every implementing type the shared constant p2.C as THEME.
 */
package unnamed;

public interface ThemeHolder {
    p2 THEME = p2.C;
}
