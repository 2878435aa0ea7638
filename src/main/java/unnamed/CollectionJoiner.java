/*
 * Joins a list into one string with a separator, an optional head and suffix and an optional
 * per-item transform, where bits of an int flags argument replace arguments with fixed defaults.
 * It also holds two helpers that always throw and one that rethrows any Throwable unchecked.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionJoiner {
    /**
     * Bit 1 forces ", " as the separator, bit 2 drops the bracket-newline-tab head, bit 4 drops
     * the newline-bracket suffix, and bit 0x20 ignores transform. Example: ["a","b"] with flags 7
     * gives a, b with no brackets; with flags 1 the same text is wrapped in the head and suffix.
     */
    public static String joinToString(List list, String separator, TaggedEffectHandler transform, int flags) {
        try {
            if ((flags & 1) != 0) {
                separator = ", ";
            }
            String suffix = "";
            String head = (flags & 2) != 0 ? "" : "[\n\t";
            if ((flags & 4) == 0) {
                suffix = "\n]";
            }
            if ((flags & 0x20) != 0) {
                transform = null;
            }
            StringBuilder builder = new StringBuilder();
            ((Appendable) builder).append((CharSequence) head);
            int size = list.size();
            int count = 0;
            for (int index = 0; index < size; index++) {
                Object item = list.get(index);
                boolean isText = true;
                // count starts at zero, so the separator goes only between items and never before
                // the first.
                if (++count > 1) {
                    ((Appendable) builder).append((CharSequence) separator);
                }
                if (transform != null) {
                    ((Appendable) builder).append((CharSequence) transform.invoke(item));
                } else {
                    // A null item keeps isText true and takes the CharSequence append, which
                    // StringBuilder writes as "null".
                    if (item != null) {
                        isText = item instanceof CharSequence;
                    }
                    if (isText) {
                        ((Appendable) builder).append((CharSequence) item);
                    } else if (item instanceof Character) {
                        ((Appendable) builder).append(((Character) item).charValue());
                    } else {
                        ((Appendable) builder).append((CharSequence) item.toString());
                    }
                }
            }
            ((Appendable) builder).append((CharSequence) suffix);
            return builder.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * The cast is to an erased type variable, so any Throwable, checked or not, is rethrown
     * unchanged without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
