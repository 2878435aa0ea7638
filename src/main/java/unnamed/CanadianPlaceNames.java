/*
 * Builds Canadian-style place names by drawing from fixed word lists with a SeededRandom. For each
 * attempt, generateUniqueName uses a region-dependent percentage to choose between a French
 * pattern built inline and an English one from generatePlaceName. It retries up to 30 times to
 * avoid names already in the caller's set, then falls back to a numbered English name. Every pick
 * goes through pickRandom, so the output depends on the random's state and on the exact order of
 * nextInt calls; reordering any step changes the names a given sequence yields.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public abstract class CanadianPlaceNames {
    /**
     * Each list must stay non-empty, because pickRandom indexes it through nextInt of its size and
     * an empty list cannot supply an element.
     */
    public static final List<String> prefixes = CollectionUtils.listOf(new String[]{"Ash", "Bel", "Birch", "Black", "Brant", "Brook", "Cedar", "Clear", "Corn", "Dun", "Elm", "Fair", "Glen", "Grand", "Green", "Hart", "High", "Kin", "Lin", "Mid", "Mill", "Moose", "North", "Oak", "Pine", "Red", "Rock", "Rose", "Silver", "Spruce", "Stone", "Sun", "Swift", "Thorn", "Wil", "Wolf", "Wood", "Maple", "Hazel", "Lark", "Beaver", "Ox", "Kings", "Queens", "East", "West", "Fern", "Ridge", "Clover", "Willow", "Alder", "Tam", "Bram", "Brad"});
    public static final List<String> suffixes = CollectionUtils.listOf(new String[]{"ton", "ville", "field", "wood", "ford", "dale", "burn", "mount", "brook", "bury", "ridge", "view", "more", "land", "stead", "worth", "wick", "by", "haven", "port", "hurst", "ley", "leigh", "well", "gate", "cliff"});
    public static final List<String> surnames = CollectionUtils.listOf(new String[]{"Abbott", "Barrie", "Campbell", "Dalton", "Fraser", "Gordon", "Hamilton", "Keith", "Lennox", "Morrison", "Murray", "Ross", "Stewart", "Wallace", "Grant", "Douglas", "Lachlan", "McLeod", "MacKay", "Carleton", "Sutherland", "Mackenzie", "Ferguson", "Harrison", "Elliott", "Graham", "Logan", "Munro", "Napier", "Beatty", "Cameron", "Galt", "Pembroke", "Selkirk", "Durham", "Wentworth", "Lindsay", "Melville", "Ainslie"});
    public static final List<String> townSuffixes = CollectionUtils.listOf(new String[]{"Falls", "Junction", "Landing", "Creek", "Lake", "River", "Corners", "Mills", "Station", "Crossing", "Hill", "Springs"});
    public static final List<String> harbourSuffixes = CollectionUtils.listOf(new String[]{"Harbour", "Cove", "Bay", "Point", "Head", "Island"});
    public static final List<String> sidingSuffixes = CollectionUtils.listOf(new String[]{"Siding", "Junction", "Coulee", "Plains", "Creek", "Lake", "Station", "Butte"});
    public static final List<String> waterSuffixes = CollectionUtils.listOf(new String[]{"Lake", "Narrows", "Rapids", "River", "Portage", "Landing", "Bay"});
    public static final List<String> frenchGivenNames = CollectionUtils.listOf(new String[]{"Jean", "Pierre", "Louis", "Laurent", "Joseph", "Félix", "Rémi", "Gédéon", "Ambroise", "Hilaire", "Benoît", "Valentin", "Eustache", "Lin", "Côme", "Zénon", "Ubalde", "Prosper", "Damase", "Honoré", "Anselme", "Léon", "Cyprien", "Isidore", "Narcisse", "Théophile", "Adrien", "Fabien", "Médard", "Odilon", "Siméon", "Urbain"});
    public static final List<String> frenchFemaleNames = CollectionUtils.listOf(new String[]{"Anne", "Marie", "Agathe", "Julie", "Claire", "Rose", "Émélie", "Monique", "Hélène", "Thérèse", "Brigitte", "Adèle", "Flavie", "Justine", "Cécile", "Germaine", "Luce", "Perpétue", "Sabine", "Sophie", "Victoire"});
    public static final List<String> frenchSaintSuffixes = CollectionUtils.listOf(new String[]{"du-Lac", "des-Bois", "des-Monts", "de-la-Rivière", "du-Nord", "des-Prés", "de-l'Anse", "sur-Mer", "des-Érables", "de-la-Montagne"});
    public static final List<String> lacNames = CollectionUtils.listOf(new String[]{"Noir", "Vert", "Blanc", "aux-Sables", "à-la-Truite", "des-Loups", "Long", "Croche", "Bouchette", "Clair", "des-Îles", "aux-Cèdres"});
    public static final List<String> riviereNames = CollectionUtils.listOf(new String[]{"du-Loup", "Blanche", "aux-Saumons", "des-Prairies", "Noire", "aux-Outardes", "du-Moulin", "à-Pierre", "Bleue", "aux-Rats"});
    public static final List<String> notreDameNames = CollectionUtils.listOf(new String[]{"Lourdes", "Bonsecours", "la-Paix", "Montauban", "la-Merci", "Pontmain", "la-Salette", "Grâce"});
    public static final List<String> frenchPrefixes = CollectionUtils.listOf(new String[]{"Beau", "Belle", "Bon", "Clair", "Grand", "Haut", "Mont", "Val", "Roche", "Pierre", "Ber", "Lan", "Dor", "Fleur", "Ver", "Mar", "Sau", "Ros"});
    public static final List<String> frenchPlaceEndings = CollectionUtils.listOf(new String[]{"ville", "mont", "val", "rive", "fort", "bourg", "ière", "lieu", "court", "pré"});
    public static final List<String> frenchPrefixesTwo = CollectionUtils.listOf(new String[]{"Pointe", "Cap", "Anse", "Baie", "Mont", "Grande-Anse", "Petite-Rivière", "Havre"});
    public static final List<String> frenchSurnames = CollectionUtils.listOf(new String[]{"Tremblay", "Gagnon", "Côté", "Bouchard", "Gauthier", "Morin", "Lavoie", "Fortin", "Gagné", "Ouellet", "Pelletier", "Bélanger", "Lévesque", "Bergeron", "Leblanc", "Paquette", "Girard", "Simard", "Boucher", "Caron"});

    public static String generatePlaceName(SeededRandom random, Region2 region) {
        List list;
        // The region ordinal picks the suffix list for surname-style names: 1 uses sidingSuffixes,
        // 4 uses harbour suffixes followed by town suffixes, 5 uses waterSuffixes, and any other
        // ordinal uses townSuffixes.
        int ordinal = region.ordinal();
        if (ordinal == 1) {
            list = sidingSuffixes;
        } else if (ordinal == 4) {
            list = Lists.plus(harbourSuffixes, townSuffixes);
        } else if (ordinal != 5) {
            list = townSuffixes;
        } else {
            list = waterSuffixes;
        }
        // The roll chooses the pattern: 0 gives Port plus a surname, 1 gives Mount or Fort plus a
        // surname, 2 gives New plus a surname, 3 or 4 gives a surname and a region suffix such as
        // Fraser Falls, and any other value joins a prefix to a suffix, such as Oakville.
        int a = random.nextInt(10);
        List<String> list2 = surnames;
        if (a != 0) {
            if (a != 1) {
                if (a != 2) {
                    if (a == 3 || a == 4) {
                        return pickRandom(random, list2) + " " + pickRandom(random, list);
                    }
                    return "" + pickRandom(random, prefixes) + pickRandom(random, suffixes);
                }
                return "New " + pickRandom(random, list2);
            }
            String str = "Mount ";
            // NORTH and ROCKIES swap Mount for Fort, e.g. Fort Selkirk.
            if (region == Region2.NORTH || region == Region2.ROCKIES) {
                str = "Fort ";
            }
            return str + pickRandom(random, list2);
        }
        return "Port " + pickRandom(random, list2);
    }

    /**
     * Returns the name paired with whether it came from a French pattern. hashSet is only read
     * here, so the caller has to add each accepted name for later calls to stay unique.
     */
    public static Pair2 generateUniqueName(SeededRandom random, Region2 region, HashSet<String> hashSet) {
        boolean z;
        Objects.requireNonNull(random);
        Objects.requireNonNull(region);
        int i = 0;
        // Each of up to 30 attempts draws new rolls, so a collision leads to a new candidate
        // rather than a repeat of the same draw.
        while (i < 30) {
            int a = random.nextInt(100);
            int ordinal = region.ordinal();
            // Percentage chance of a French name for the region
            int i2 = 30;
            // Ordinal 0 uses 35, 1 uses 12, 2 uses 65, 3 uses 5, 5 uses 20, and 4 keeps the
            // default 30; any other ordinal reports an unmatched branch and returns null.
            if (ordinal == 0) {
                i2 = 35;
            } else if (ordinal == 1) {
                i2 = 12;
            } else if (ordinal == 2) {
                i2 = 65;
            } else if (ordinal == 3) {
                i2 = 5;
            } else if (ordinal == 5) {
                i2 = 20;
            } else if (ordinal != 4) {
                Failures.noWhenBranchMatched();
                return null;
            }
            // A roll below the threshold makes the name French; for ordinal 2, rolls 0 to 64 of
            // 100 pass.
            if (a < i2) {
                z = true;
            } else {
                z = false;
            }
            String str;
            if (z) {
                // French pattern roll: 0 to 2 give Saint-, 3 or 4 give Sainte-, 5 gives Lac-, 6
                // gives Rivière-, 7 gives Notre-Dame-de-, 8 gives a prefix and surname joined by a
                // hyphen, 9 gives a region-dependent surname form, and any other value glues a
                // prefix to an ending, e.g. Beauville.
                int a2 = random.nextInt(12);
                String suffix = "";
                if (a2 == 0 || a2 == 1 || a2 == 2) {
                    Object givenName = pickRandom(random, frenchGivenNames);
                    // When this roll is 0 a hyphenated saint suffix is appended, e.g.
                    // Saint-Jean-du-Lac; otherwise suffix stays empty.
                    if (random.nextInt(3) == 0) {
                        suffix = "-" + pickRandom(random, frenchSaintSuffixes);
                    }
                    str = "Saint-" + givenName + suffix;
                } else if (a2 == 3 || a2 == 4) {
                    Object femaleName = pickRandom(random, frenchFemaleNames);
                    if (random.nextInt(3) == 0) {
                        suffix = "-" + pickRandom(random, frenchSaintSuffixes);
                    }
                    str = "Sainte-" + femaleName + suffix;
                } else if (a2 == 5) {
                    str = "Lac-" + pickRandom(random, lacNames);
                } else if (a2 == 6) {
                    str = "Rivière-" + pickRandom(random, riviereNames);
                } else if (a2 == 7) {
                    str = "Notre-Dame-de-" + pickRandom(random, notreDameNames);
                } else if (a2 == 8) {
                    str = pickRandom(random, frenchPrefixesTwo) + "-" + pickRandom(random, frenchSurnames);
                } else if (a2 != 9) {
                    str = "" + pickRandom(random, frenchPrefixes) + pickRandom(random, frenchPlaceEndings);
                } else if (region == Region2.NORTH) {
                    str = "Fort-" + pickRandom(random, frenchSurnames);
                } else {
                    str = pickRandom(random, frenchSurnames) + "ville";
                }
            } else {
                str = generatePlaceName(random, region);
            }
            // The lookup is an exact string match, so a candidate that differs only in case or
            // accents counts as new and is accepted.
            if (!hashSet.contains(str)) {
                return new Pair2(str, Boolean.valueOf(z));
            }
            i++;
        }
        // After 30 collisions, a fresh English name gets the smallest free number from 2 up; if
        // Oakville 2 is taken, the result is Oakville 3. Only numbered forms are checked, and the
        // French flag is always false.
        String baseName = generatePlaceName(random, region);
        int i3 = 2;
        while (hashSet.contains(baseName + " " + i3)) {
            i3++;
        }
        return new Pair2(baseName + " " + i3, Boolean.FALSE);
    }

    /**
     * Draws an index with nextInt of the list size and returns that element; an empty list cannot
     * yield one.
     */
    public static Object pickRandom(SeededRandom random, List list) {
        return list.get(random.nextInt(list.size()));
    }
}
