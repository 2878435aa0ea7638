/*
 * Generates, cleans and checks company labels inside a WorldMap. A label is taken only when
 * isNameFree finds no company with the same label ignoring case, skipping companies that are
 * closing or on the asking channel. pickCompanyName prefers a placed town whose name no other open
 * company already uses as a whole word. buildName then fills %s in templates, choosing English or
 * French sets by the town's bus flag and a category. It tries each template from a variant offset
 * and falls back to numbered suffixes through uniqueName.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class CompanyNames {

    /**
     * genericNames serves towns without the bus flag and busNames serves those with it, whenever
     * the category lies outside 1..3.
     */
    public static final List genericNames = Launcher.asList(new String[]{"%s Transport", "%s Coach Lines", "%s & District"});
    public static final List busNames = Launcher.asList(new String[]{"Transports %s", "Messageries %s", "Diligences %s"});
    /**
     * Indexed by category - 1; buildName tries the templates of one inner list in rotation.
     */
    public static final List englishCategoryNames = Launcher.asList(new List[]{
            Launcher.asList(new String[]{"%s Freight", "%s Cartage", "%s Haulage"}),
            Launcher.asList(new String[]{"%s Shipping", "%s Navigation", "%s Marine"}),
            Launcher.asList(new String[]{"%s Air", "%s Airways", "%s Aviation"})
    });
    public static final List frenchCategoryNames = Launcher.asList(new List[]{
            Launcher.asList(new String[]{"Fret %s", "Camionnage %s", "Transport de fret %s"}),
            Launcher.asList(new String[]{"Navigation %s", "Armateurs %s", "Compagnie maritime %s"}),
            Launcher.asList(new String[]{"Air %s", "Lignes aériennes %s", "Aviation %s"})
    });

    /**
     * Copies at most maxLength code points. It keeps valid surrogate pairs whole and drops lone
     * surrogates (55296..57343), characters that compareInts ranks below 32, and 127. E.g. "A\tB"
     * with max 2 gives "AB".
     */
    public static final String sanitizeName(String value, int maxLength) {
        StringBuilder output = new StringBuilder();
        int safeLength = 0;
        int index = 0;
        while (index < value.length() && safeLength < maxLength) {
            char currentChar = value.charAt(index);
            if (Character.isHighSurrogate(currentChar) && index + 1 < value.length() && Character.isLowSurrogate(value.charAt(index + 1))) {
                output.append(currentChar);
                output.append(value.charAt(index + 1));
                // A pair counts once toward maxLength but adds two chars, and index skips past the
                // low half.
                safeLength++;
                index++;
            } else if ((55296 > currentChar || currentChar >= 57344) && ComposeUtils3.compareInts(currentChar, 32) >= 0 && currentChar != 127) {
                output.append(currentChar);
                safeLength++;
            }
            index++;
        }
        return output.toString();
    }

    public static final String normalizeName(String name) {
        String trimmed = StringUtils.trim(name).toString();
        // Trims again because the cut at 32 code points, or a dropped control character, can leave
        // trailing spaces.
        return StringUtils.trim(sanitizeName(trimmed, 32)).toString();
    }

    public static final boolean isNameFree(WorldMap region, String candidate, int allowedChannel) {
        List list = region.companies;
        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                StreamState company = (StreamState) iterator.next();
                // Skipping the company on allowedChannel keeps a company from clashing with its
                // own label. Closing companies no longer hold their names.
                if (company.channelIndex != allowedChannel && !company.closing && company.label.equalsIgnoreCase(candidate)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final String uniqueName(WorldMap region, String baseName, int allowedChannel) {
        // Numbering starts at 2, giving labels such as "Base 2" and "Base 3". The bare base is
        // never returned, and the loop keeps going until a numbered label is free.
        int suffix = 2;
        while (!isNameFree(region, baseName + " " + suffix, allowedChannel)) {
            suffix++;
        }
        return baseName + " " + suffix;
    }

    public static final String pickCompanyName(WorldMap region, int allowedChannel) {
        // With no placed sites there is no town to name after, so "Company" or a numbered form of
        // it is used.
        if (region.placedSites.isEmpty()) {
            return isNameFree(region, "Company", allowedChannel) ? "Company" : uniqueName(region, "Company", allowedChannel);
        }

        List sorted = ListUtils.sortedWith(region.placedSites, new SwitchingComparator(new FocusComparator((byte) 10), (byte) 2));
        Iterator iterator = sorted.iterator();
        Object result = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object item = iterator.next();
            Town place = (Town) item;
            // The first town in sorted order that no other open company uses is chosen. If every
            // town conflicts, the first in sorted order is used.
            if (!hasNameConflict(allowedChannel, place, region)) {
                result = item;
                break;
            }
        }
        Town centerPlace = (Town) result;
        if (centerPlace == null) {
            centerPlace = (Town) sorted.get(0);
        }
        // Variant 0 and category 0 select the generic or bus templates, starting with the first
        // one.
        return buildName(region, centerPlace, 0, allowedChannel, 0);
    }

    public static final void applyRename(WorldMap region, StreamState company, String nextLabel) {
        String nextName = normalizeName(nextLabel);
        // Empty, unchanged or taken names are ignored without error. The check runs on the
        // company's own channel, so its current label does not block it.
        if (nextName.length() != 0 && !nextName.equals(company.label) && isNameFree(region, nextName, company.channelIndex)) {
            company.label = nextName;
        }
    }

    public static final String buildName(WorldMap region, Town place, int variant, int allowedChannel, int category) {
        List nameSet;
        String centerLabel = place.name;
        // Categories 1..3 pick the freight, shipping and air lists in that order.
        if (1 <= category && category < 4) {
            int i = category - 1;
            nameSet = place.bus
                    ? (List) frenchCategoryNames.get(i)
                    : (List) englishCategoryNames.get(i);
        } else {
            nameSet = place.bus ? busNames : genericNames;
        }

        int length = nameSet.size();
        // Tries each template once, starting at variant and wrapping. E.g. variant 1 over three
        // templates tries indices 1, 2, then 0.
        for (int offset = 0; offset < length; offset++) {
            String candidate = TextUtilsKt.replaceAllText((String) nameSet.get((variant + offset) % nameSet.size()), "%s", centerLabel);
            if (isNameFree(region, candidate, allowedChannel)) {
                return candidate;
            }
        }

        // Every filled template is taken, so the template at variant gets a numeric suffix.
        String fallback = (String) nameSet.get(variant % nameSet.size());
        return uniqueName(region, TextUtilsKt.replaceAllText(fallback, "%s", centerLabel), allowedChannel);
    }

    public static final boolean hasNameConflict(int allowedChannel, Town candidate, WorldMap region) {
        List list = region.companies;
        if (list.isEmpty()) {
            return false;
        }

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            StreamState company = (StreamState) iterator.next();
            if (company.channelIndex != allowedChannel && !company.closing) {
                String label = company.label;
                String candidateName = candidate.name;
                // The name only conflicts where it appears as a whole word in the label.
                for (int at = StringUtils.indexOf(label, candidateName, 0, false, 6); at >= 0;
                        at = StringUtils.indexOf(label, candidateName, at + 1, false, 4)) {
                    int after = at + candidateName.length();
                    // A match counts only where the label ends or a non-letter-or-digit sits on
                    // both sides. E.g. town "Esk" does not clash with "Esker Transport" but does
                    // clash with "Esk Air".
                    boolean wordStart = at == 0 || !Character.isLetterOrDigit(label.charAt(at - 1));
                    boolean wordEnd = after == label.length() || !Character.isLetterOrDigit(label.charAt(after));
                    if (wordStart && wordEnd) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Other names the world calls these by.
    public static final String sanitize(String name) {
        return normalizeName(name);
    }

    public static final String defaultName(WorldMap region, int allowedChannel) {
        return pickCompanyName(region, allowedChannel);
    }

    public static final void rename(WorldMap region, StreamState company, String nextLabel) {
        applyRename(region, company, nextLabel);
    }
}
