/*
 * Turns a key into a display string for a composable call, with one switch case per mode. invoke
 * reads the key from its first argument and the Composer from its second. It then opens a replace
 * group with a key fixed per case, looks the key up in items, and closes the group before
 * returning. Index cases take the entry at that position and fall back to an empty string or the
 * number itself; enum cases fall back to name(). The VehicleGroup and ScrollBehavior cases search
 * by id or key and call Check.fail when nothing matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Each call maps a key to a display string; mode picks the case, and the element type of items
 * must match it: String for the index and enum cases, VehicleGroup for 4, 15 and any mode above
 * 15, ScrollBehavior for 7. A mismatched list fails with ClassCastException at the cast.
 */
public final class StringListSelector implements ThreeArgFunction {
    /**
     * Set once in the constructor. Values 0 to 15 have their own cases; any other byte, negatives
     * included since byte is signed, runs the default VehicleGroup search.
     */
    public final byte mode;
    /**
     * Read afresh on every call and kept by reference, so entries the caller adds or removes
     * change later results; element casts happen only when an entry is fetched.
     */
    public final List items;

    /**
     * Neither argument is checked; a null list throws NullPointerException in whichever case first
     * touches it, and modes 4, 15 and the default never touch it when the key is -1.
     */
    public StringListSelector(List list, byte b) {
        this.mode = b;
        this.items = list;
    }

    /**
     * In every case the third argument is unboxed and its value dropped. A non-Integer there fails
     * with ClassCastException and null with NullPointerException, before any group is opened.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared by all cases; each path either assigns it before end(false) or returns null after
        // Check.fail.
        String str;
        List list = this.items;
        switch (this.mode) {
            case 0:
                // Unboxing a null key throws NullPointerException here, before the Composer is
                // touched.
                int intValue = (Integer) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                // Each case opens a group with its own key constant and closes it with end(false)
                // once str is chosen, so the lookup runs inside that group.
                composer.startReplaceGroup(-868312535);
                // Out-of-range index, negative included, yields an empty string rather than
                // throwing; with 3 items, index 3 or -1 gives "".
                if (intValue >= 0 && intValue < list.size()) {
                    str = (String) list.get(intValue);
                } else {
                    str = "";
                }
                // Runs on both branches, because the if only chooses str.
                composer.end(false);
                return str;
            // Modes 1 and 2 repeat mode 0 with only the group key changed; with an empty list
            // every index gives "".
            case 1:
                int intValue2 = (Integer) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer2.startReplaceGroup(-399466202);
                if (intValue2 >= 0 && intValue2 < list.size()) {
                    str = (String) list.get(intValue2);
                } else {
                    str = "";
                }
                composer2.end(false);
                return str;
            case 2:
                int intValue3 = (Integer) obj;
                Composer composer3 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer3.startReplaceGroup(1350066644);
                if (intValue3 >= 0 && intValue3 < list.size()) {
                    str = (String) list.get(intValue3);
                } else {
                    str = "";
                }
                composer3.end(false);
                return str;
            case 3:
                // A null constant passes this cast and then throws NullPointerException at
                // ordinal().
                SelectionMode selectionMode = (SelectionMode) obj;
                Composer composer4 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer4.startReplaceGroup(-919249822);
                // Enum cases index by ordinal; with 2 labels, a constant of ordinal 2 falls back
                // to its name().
                if (selectionMode.ordinal() >= 0 && selectionMode.ordinal() < list.size()) {
                    // Ordinals start at 0, so only the size check can send a constant to the
                    // name() fallback.
                    str = (String) list.get(selectionMode.ordinal());
                } else {
                    str = selectionMode.name();
                }
                composer4.end(false);
                return str;
            case 4:
                // Here the key is matched against VehicleGroup.id, not used as a position; with
                // groups of ids 3 and 7, key 7 selects the second group.
                int intValue4 = (Integer) obj;
                Composer composer5 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer5.startReplaceGroup(-2035272187);
                // -1 means no group chosen and shows the label resolved from
                // IconResources.primaryLabel instead of searching.
                if (intValue4 != -1) {
                    // This inner e0/q pair is opened and closed before the search, so the loop
                    // runs outside it.
                    composer5.startReplaceGroup(-1686448311);
                    composer5.end(false);
                    Iterator it = list.iterator();
                    VehicleGroup vehicleGroup;
                    // First group whose id equals the key wins; duplicate ids after it are never
                    // reached.
                    do {
                        if (!it.hasNext()) {
                            // Reached only when no group has the id; the return null follows
                            // Check.fail.
                            Check.fail("Collection contains no element matching the predicate.");
                            return null;
                        }
                        // Each element is cast only when reached, so a non-VehicleGroup entry
                        // placed after the match never throws.
                        vehicleGroup = (VehicleGroup) it.next();
                    } while (vehicleGroup.id != intValue4);
                    // name is returned as stored, with no fallback if it is null.
                    str = vehicleGroup.name;
                } else {
                    composer5.startReplaceGroup(-1686450644);
                    // composer5 is passed so the string is resolved inside the group opened just
                    // above and closed just below.
                    str = DuringRestriction.resolveString((k92) IconResources.primaryLabel.getValue(), composer5);
                    composer5.end(false);
                }
                // Closes the group opened at the start of this case, on both the search and the -1
                // paths.
                composer5.end(false);
                return str;
            case 5:
                // Same rule as mode 3 for ViewMode: label by ordinal, else name().
                ViewMode viewMode = (ViewMode) obj;
                Composer composer6 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer6.startReplaceGroup(-1173572603);
                if (viewMode.ordinal() >= 0 && viewMode.ordinal() < list.size()) {
                    str = (String) list.get(viewMode.ordinal());
                } else {
                    str = viewMode.name();
                }
                composer6.end(false);
                return str;
            case 6:
                // Modes 6, 8, 9, 10, 12 and 13 share this lookup and differ only in group key.
                int intValue5 = (Integer) obj;
                Composer composer7 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer7.startReplaceGroup(1136356027);
                // Here an out-of-range index is shown as the number itself; index 5 with 3 items
                // gives "5", -1 gives "-1".
                if (intValue5 >= 0 && intValue5 < list.size()) {
                    str = (String) list.get(intValue5);
                } else {
                    str = String.valueOf(intValue5);
                }
                composer7.end(false);
                return str;
            case 7:
                // The key must be a String; a null key reaches gr0.e as is.
                String str2 = (String) obj;
                Composer composer8 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer8.startReplaceGroup(152052195);
                // First entry for which gr0.e(key, str2) holds supplies the value; its q(false)
                // runs before that early return.
                for (ScrollBehavior scrollBehavior : (List<ScrollBehavior>) list) {
                    if (gr0.e(scrollBehavior.key, str2)) {
                        // The matched value is cast to String; a value of another type throws
                        // ClassCastException here, before end(false) runs.
                        str = (String) scrollBehavior.value;
                        composer8.end(false);
                        return str;
                    }
                }
                // An unmatched key, or an empty list, ends here.
                Check.fail("Collection contains no element matching the predicate.");
                return null;
            case 8:
                int intValue6 = (Integer) obj;
                Composer composer9 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer9.startReplaceGroup(607968067);
                // Same index-or-number rule as mode 6; with 2 items, index 2 gives "2".
                if (intValue6 >= 0 && intValue6 < list.size()) {
                    str = (String) list.get(intValue6);
                } else {
                    str = String.valueOf(intValue6);
                }
                composer9.end(false);
                return str;
            case 9:
                int intValue7 = (Integer) obj;
                Composer composer10 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer10.startReplaceGroup(-2119990213);
                if (intValue7 >= 0 && intValue7 < list.size()) {
                    str = (String) list.get(intValue7);
                } else {
                    str = String.valueOf(intValue7);
                }
                composer10.end(false);
                return str;
            case 10:
                int intValue8 = (Integer) obj;
                Composer composer11 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer11.startReplaceGroup(517970842);
                if (intValue8 >= 0 && intValue8 < list.size()) {
                    str = (String) list.get(intValue8);
                } else {
                    str = String.valueOf(intValue8);
                }
                composer11.end(false);
                return str;
            // Mode 11 returns to the empty-string fallback of mode 0, not the numeric one used by
            // modes 8 to 10.
            case 11:
                int intValue9 = (Integer) obj;
                Composer composer12 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer12.startReplaceGroup(354042071);
                if (intValue9 >= 0 && intValue9 < list.size()) {
                    str = (String) list.get(intValue9);
                } else {
                    str = "";
                }
                composer12.end(false);
                return str;
            case 12:
                int intValue10 = (Integer) obj;
                Composer composer13 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer13.startReplaceGroup(2021091834);
                // Same index-or-number rule as mode 6.
                if (intValue10 >= 0 && intValue10 < list.size()) {
                    str = (String) list.get(intValue10);
                } else {
                    str = String.valueOf(intValue10);
                }
                composer13.end(false);
                return str;
            case 13:
                int intValue11 = (Integer) obj;
                Composer composer14 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer14.startReplaceGroup(-1385584029);
                // Same index-or-number rule as mode 6.
                if (intValue11 >= 0 && intValue11 < list.size()) {
                    str = (String) list.get(intValue11);
                } else {
                    str = String.valueOf(intValue11);
                }
                composer14.end(false);
                return str;
            case 14:
                // ByteGrid is handled like the other enum cases: label by ordinal, else name().
                ByteGrid byteGrid = (ByteGrid) obj;
                Composer composer15 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer15.startReplaceGroup(764277154);
                if (byteGrid.ordinal() >= 0 && byteGrid.ordinal() < list.size()) {
                    str = (String) list.get(byteGrid.ordinal());
                } else {
                    str = byteGrid.name();
                }
                composer15.end(false);
                return str;
            case 15:
                int intValue12 = (Integer) obj;
                Composer composer16 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer16.startReplaceGroup(-841918475);
                // Same lookup as mode 4, but -1 resolves IconResources.secondaryLabel.
                if (intValue12 != -1) {
                    // As in mode 4, this inner pair is empty and the search that follows runs only
                    // in the outer group.
                    composer16.startReplaceGroup(-1629799399);
                    composer16.end(false);
                    Iterator it2 = list.iterator();
                    VehicleGroup vehicleGroup2;
                    do {
                        if (!it2.hasNext()) {
                            Check.fail("Collection contains no element matching the predicate.");
                            return null;
                        }
                        // Like mode 4, the first group with a matching id wins and later entries
                        // are not cast.
                        vehicleGroup2 = (VehicleGroup) it2.next();
                    } while (vehicleGroup2.id != intValue12);
                    str = vehicleGroup2.name;
                } else {
                    composer16.startReplaceGroup(-1629801701);
                    // Only the resource differs from mode 4; resolution still runs inside its own
                    // inner group.
                    str = DuringRestriction.resolveString((k92) IconResources.secondaryLabel.getValue(), composer16);
                    composer16.end(false);
                }
                composer16.end(false);
                return str;
            // Besides modes above 15, a negative mode byte also arrives here, since no case
            // matches it.
            default:
                int intValue13 = (Integer) obj;
                Composer composer17 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer17.startReplaceGroup(-434390804);
                // Every mode above 15 lands here; -1 resolves DayStrings.labels.
                if (intValue13 != -1) {
                    composer17.startReplaceGroup(-837731728);
                    composer17.end(false);
                    Iterator it3 = list.iterator();
                    VehicleGroup vehicleGroup3;
                    do {
                        if (!it3.hasNext()) {
                            Check.fail("Collection contains no element matching the predicate.");
                            return null;
                        }
                        // Same first-match search as modes 4 and 15; an empty list goes straight
                        // to Check.fail.
                        vehicleGroup3 = (VehicleGroup) it3.next();
                    } while (vehicleGroup3.id != intValue13);
                    str = vehicleGroup3.name;
                } else {
                    composer17.startReplaceGroup(-837733937);
                    // DayStrings.labels is resolved through the same helper, inside its own inner
                    // group.
                    str = DuringRestriction.resolveString((k92) DayStrings.labels.getValue(), composer17);
                    composer17.end(false);
                }
                // Closes the group opened for the default case, on both branches.
                composer17.end(false);
                return str;
        }
    }
}
