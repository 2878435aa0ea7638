/*
 * Provides several orderings behind one Comparator, chosen by the kind byte set at construction.
 * For Map.Entry arguments, kinds 8 and 19 compare Integer keys, kind 4 String keys and kind 10
 * Long values. Kind 5 compares Scope2 names case-insensitively, kind 12 compares the first element
 * of float arrays, and kind 1 orders by a selector's result. Other kinds throw
 * NoWhenBranchMatchedException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class SortComparator implements Comparator {

    public final byte kind;
    // Kind 1's selector (a Command): the order is by its value, highest first.
    public Object selector;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    public SortComparator(Object selector, byte kind) {
        this.kind = kind;
        this.selector = selector;
    }

    public SortComparator(Object weatherOverlay) {
        this.kind = (byte) 21;
    }

    @Override
    public final int compare(Object a, Object b) {

        switch (this.kind) {
            case 1:
                // Passing b before a is what reverses the order: with selector values 3 and 7, the
                // comparison runs as 7 against 3, so 7 sorts ahead.
                return gr0.n((Comparable) ((Command) this.selector).invoke(b), (Comparable) ((Command) this.selector).invoke(a));
            case 4:
                return gr0.n(
                        (String) ((Map.Entry) a).getKey(), (String) ((Map.Entry) b).getKey());
            case 5:
                String nameA = ((Scope2) a).b;
                Locale locale = Locale.ROOT;

                // Lowercasing with Locale.ROOT keeps the result independent of the device locale,
                // so "Item" and "item" compare equal.
                String scopeA = nameA.toLowerCase(locale);
                scopeA.getClass();

                String scopeB = ((Scope2) b).b.toLowerCase(locale);
                scopeB.getClass();

                return gr0.n(scopeA, scopeB);

            case 8:
                return gr0.n(
                        (Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 10:
                return gr0.n(
                        (Long) ((Map.Entry) a).getValue(), (Long) ((Map.Entry) b).getValue());
            case 12:
                return gr0.n(((float[]) a)[0], ((float[]) b)[0]);
            case 19:
                return gr0.n(
                        (Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            // Kinds nothing in the program makes wait in SortComparatorRest.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
