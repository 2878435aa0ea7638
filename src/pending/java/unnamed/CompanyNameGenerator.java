/*
 * Builds display names for companies and cleans names that users type. generateCompanyName picks a
 * city, preferring one whose name no other live company contains as a whole word. nameFromTemplate
 * then fills that city into the suffix or prefix templates, and uniqueName appends a number to any
 * name still taken. Every availability check goes through isNameFree, which ignores case, removed
 * companies and the company with the given id, so a company can keep its own name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CompanyNameGenerator {
    public static final List companySuffixes = CollectionUtils.listOf(new String[]{"%s Transport", "%s Coach Lines", "%s & District"});
    public static final List companyPrefixes = CollectionUtils.listOf(new String[]{"Transports %s", "Messageries %s", "Diligences %s"});

    public static final String sanitize(String str) {
        str.getClass();
        StringBuilder sb = new StringBuilder();
        // Counts kept characters, not input chars; a surrogate pair counts as one, so at most 32
        // kept code points survive.
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            if (i >= 32) {
                break;
            }
            char charAt = str.charAt(i2);
            int i3 = i2 + 1;
            if (Character.isHighSurrogate(charAt) && i3 < str.length() && Character.isLowSurrogate(str.charAt(i3))) {
                sb.append(charAt);
                sb.append(str.charAt(i3));
                i++;
                i2 = i3;
            } else if (Character.MIN_SURROGATE <= charAt && charAt < 57344) {
                continue;
            } else {
                if (CollectionUtils.compare(charAt, 32) >= 0 && charAt != 127) {
                    sb.append(charAt);
                    i++;
                }
            }
        }
        return sb.toString();
    }

    public static final String sanitizeAndTrim(String str) {
        str.getClass();
        // Trimming first keeps leading spaces from using up the 32-character limit; trimming again
        // removes spaces left at the cut or exposed by dropped characters.
        return StringOps.trim(sanitize(StringOps.trim(str).toString())).toString();
    }

    public static final boolean isNameFree(GameState gameState, String str, int i) {
        str.getClass();
        ArrayList arrayList = gameState.companies;
        if (arrayList != null && arrayList.isEmpty()) {
            return true;
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ActionState actionState = (ActionState) arrayList.get(i2);
            if (actionState.id != i && !actionState.removed && actionState.name.equalsIgnoreCase(str)) {
                return false;
            }
        }
        return true;
    }

    public static final String uniqueName(GameState gameState, String str, int i) {
        // Starts at 2: if "Company" and "Company 2" are both taken, the result is "Company 3". The
        // loop runs until a free name turns up.
        int i2 = 2;
        while (!isNameFree(gameState, new StringBuilder(str).append(" ").append(i2).toString(), i)) {
            i2++;
        }
        return new StringBuilder(str).append(" ").append(i2).toString();
    }

    public static final String generateCompanyName(GameState gameState, int i) {
        ArrayList arrayList = gameState.cities;
        if (arrayList.isEmpty()) {
            if (isNameFree(gameState, "Company", i)) {
                return "Company";
            }
            return uniqueName(gameState, "Company", i);
        }
        ScoreOrder scoreOrder = new ScoreOrder((byte) 12);
        List sorted = Lists.sorted(arrayList, new SortComparator2(scoreOrder, (byte) 0));
        Iterator it = sorted.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            // Stops at the first sorted city not already named inside another company; if every
            // city is, the first sorted city is used anyway.
            if (!mentionsName(gameState, (NameEntry) next, i)) {
                break;
            }
        }
        NameEntry nameEntry = (NameEntry) next;
        if (nameEntry == null) {
            nameEntry = (NameEntry) sorted.get(0);
        }
        return nameFromTemplate(0, i, nameEntry, gameState);
    }

    public static final String nameFromTemplate(int i, int i2, NameEntry nameEntry, GameState gameState) {
        nameEntry.getClass();
        String name = nameEntry.name;
        boolean z = nameEntry.useAlternate;
        List list = companySuffixes;
        if (z) {
            list = companyPrefixes;
        }
        // Tries each template once, starting at offset i and wrapping. With city Lyon and i = 0
        // the order is "Lyon Transport", "Lyon Coach Lines", "Lyon & District"; if all are taken,
        // the result is "Lyon Transport 2" or the next free number.
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            String replace = TextUtil.replace((String) list.get((i + i3) % list.size()), "%s", name);
            if (isNameFree(gameState, replace, i2)) {
                return replace;
            }
        }
        return uniqueName(gameState, TextUtil.replace((String) list.get(i % list.size()), "%s", name), i2);
    }

    public static final boolean mentionsName(GameState gameState, NameEntry nameEntry, int i) {
        ArrayList arrayList = gameState.companies;
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ActionState actionState = (ActionState) arrayList.get(i2);
            if (actionState.id != i && !actionState.removed) {
                String companyName = actionState.name;
                String cityName = nameEntry.name;
                // Only a match on whole-word boundaries counts
                for (int index = StringOps.indexOf(companyName, cityName, 0, false, 6); index >= 0; index = StringOps.indexOf(companyName, cityName, index + 1, false, 4)) {
                    int end = cityName.length() + index;
                    // For example, city Bath matches in "Bath Transport" but not in "Bathurst
                    // Lines", where a letter follows.
                    if ((index == 0 || !Character.isLetterOrDigit(companyName.charAt(index - 1)))
                            && (end == companyName.length() || !Character.isLetterOrDigit(companyName.charAt(end)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
