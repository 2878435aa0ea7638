/*
 * Decodes the two low bits of an int into flags that are true when the bit is clear: flags = 1
 * gives isPrimary false and isSecondary true.
 */
package unnamed;

public abstract class ModifierFlags {

    public ModifierFlags(int flags) {
        boolean primary;
        boolean secondary;
        if ((flags & 1) == 0)
            primary = true;
        else
            primary = false;
        if ((flags & 2) == 0)
            secondary = true;
        else
            secondary = false;
        isPrimary = primary;
        isSecondary = secondary;
    }

    public final boolean isPrimary;
    public final boolean isSecondary;
}
