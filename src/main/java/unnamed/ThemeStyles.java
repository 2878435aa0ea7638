/*
 * Keeps a fixed table of TokenRef handles, each wrapping one factory object built from one of four
 * classes and a byte argument, and gives the same handles out again under descriptive names. All
 * but two of the base handles are assigned in the static block; the named fields after it are
 * plain references to those same objects, apart from two that asEntry rebuilds as
 * StringResourceEntry. Java runs static initializers in textual order, so the two fields at the
 * top are built first, then the block, then the named fields and the asEntry wrappers. The class
 * is abstract and declares only static members.
 */
package unnamed;

public abstract class ThemeStyles {
    // The stop page's waiting table: cargo bound anywhere, and the station it goes by.
    public static final TokenRef noStationLabel = new TokenRef(new StringResourceFactory3((byte) 19));
    /**
     * viaStationFormat wraps its own StringResourceProvider4 built with 6, a separate object from
     * the one behind providerString6, just as noStationLabel and factoryThreeString19 each get
     * their own StringResourceFactory3 built with 19; comparing either pair by reference gives
     * false.
     */
    public static final TokenRef viaStationFormat = new TokenRef(new StringResourceProvider4((byte) 6));

    /**
     * These are blank finals: the static block must assign each exactly once, which the compiler
     * checks, so a new handle needs both a declaration here and an assignment there.
     */
    public static final TokenRef factoryString2;
    public static final TokenRef factoryString3;
    public static final TokenRef factoryString10;
    public static final TokenRef factoryString22;
    public static final TokenRef groupAString4;
    public static final TokenRef groupAString17;
    public static final TokenRef groupAString29;
    public static final TokenRef factoryThreeString11;
    public static final TokenRef factoryThreeString23;
    public static final TokenRef providerString5;
    public static final TokenRef factoryString13;
    public static final TokenRef factoryString24;
    public static final TokenRef groupAString5;
    public static final TokenRef groupAString16;
    public static final TokenRef groupAString27;
    public static final TokenRef factoryThreeString8;
    public static final TokenRef factoryThreeString19;
    public static final TokenRef providerString0;
    public static final TokenRef providerString6;
    public static final TokenRef factoryString4;
    public static final TokenRef factoryString5;
    public static final TokenRef factoryString6;
    public static final TokenRef factoryString7;
    public static final TokenRef factoryString8;
    public static final TokenRef factoryString9;
    public static final TokenRef factoryString11;
    public static final TokenRef factoryString12;
    public static final TokenRef factoryString14;
    public static final TokenRef factoryString15;
    public static final TokenRef factoryString16;
    public static final TokenRef factoryString17;
    public static final TokenRef factoryString18;
    public static final TokenRef factoryString19;
    public static final TokenRef factoryString20;
    public static final TokenRef factoryString21;
    public static final TokenRef factoryString23;
    public static final TokenRef factoryString25;
    public static final TokenRef factoryString26;
    public static final TokenRef factoryString27;
    public static final TokenRef factoryString28;
    public static final TokenRef factoryString29;
    public static final TokenRef groupAString0;
    public static final TokenRef groupAString1;
    public static final TokenRef groupAString2;
    public static final TokenRef groupAString3;
    public static final TokenRef groupAString6;
    public static final TokenRef groupAString7;
    public static final TokenRef groupAString8;
    public static final TokenRef groupAString9;
    public static final TokenRef groupAString10;
    public static final TokenRef groupAString11;
    public static final TokenRef groupAString12;
    public static final TokenRef groupAString13;
    public static final TokenRef groupAString14;
    public static final TokenRef groupAString15;
    public static final TokenRef groupAString18;
    public static final TokenRef groupAString19;
    public static final TokenRef groupAString20;
    public static final TokenRef groupAString21;
    public static final TokenRef groupAString22;
    public static final TokenRef groupAString23;
    public static final TokenRef groupAString24;
    public static final TokenRef groupAString25;
    public static final TokenRef groupAString26;
    public static final TokenRef groupAString28;
    public static final TokenRef factoryThreeString0;
    public static final TokenRef factoryThreeString1;
    public static final TokenRef factoryThreeString2;
    public static final TokenRef factoryThreeString3;
    public static final TokenRef factoryThreeString4;
    public static final TokenRef factoryThreeString5;
    public static final TokenRef factoryThreeString6;
    public static final TokenRef factoryThreeString7;
    public static final TokenRef factoryThreeString9;
    public static final TokenRef factoryThreeString10;
    public static final TokenRef factoryThreeString12;
    public static final TokenRef factoryThreeString13;
    public static final TokenRef factoryThreeString14;
    public static final TokenRef factoryThreeString15;
    public static final TokenRef factoryThreeString16;
    public static final TokenRef factoryThreeString17;
    public static final TokenRef factoryThreeString18;
    public static final TokenRef factoryThreeString20;
    public static final TokenRef factoryThreeString21;
    public static final TokenRef factoryThreeString22;
    public static final TokenRef factoryThreeString24;
    public static final TokenRef factoryThreeString25;
    public static final TokenRef factoryThreeString26;
    public static final TokenRef factoryThreeString27;
    public static final TokenRef factoryThreeString28;
    public static final TokenRef factoryThreeString29;
    public static final TokenRef providerString1;
    public static final TokenRef providerString2;
    public static final TokenRef providerString3;
    public static final TokenRef providerString4;

    static {
        // Across the block StringResourceFactory is built with each value 2 through 29,
        // StringResourceGroupA and StringResourceFactory3 with each of 0 through 29, and
        // StringResourceProvider4 with 0 through 6, once each. This first part creates a scattered
        // subset of all four classes; the runs after it fill in the rest in ascending order.
        StringResourceFactory factory2 = new StringResourceFactory((byte) 2);
        factoryString2 = new TokenRef(factory2);
        StringResourceFactory factory3 = new StringResourceFactory((byte) 3);
        factoryString3 = new TokenRef(factory3);
        StringResourceFactory factory10 = new StringResourceFactory((byte) 10);
        factoryString10 = new TokenRef(factory10);
        StringResourceFactory factory22 = new StringResourceFactory((byte) 22);
        factoryString22 = new TokenRef(factory22);
        StringResourceGroupA groupA4 = new StringResourceGroupA((byte) 4);
        groupAString4 = new TokenRef(groupA4);
        StringResourceGroupA groupA17 = new StringResourceGroupA((byte) 17);
        groupAString17 = new TokenRef(groupA17);
        StringResourceGroupA groupA29 = new StringResourceGroupA((byte) 29);
        groupAString29 = new TokenRef(groupA29);
        StringResourceFactory3 factoryThree11 = new StringResourceFactory3((byte) 11);
        factoryThreeString11 = new TokenRef(factoryThree11);
        StringResourceFactory3 factoryThree23 = new StringResourceFactory3((byte) 23);
        factoryThreeString23 = new TokenRef(factoryThree23);
        StringResourceProvider4 provider5 = new StringResourceProvider4((byte) 5);
        providerString5 = new TokenRef(provider5);
        StringResourceFactory factory13 = new StringResourceFactory((byte) 13);
        factoryString13 = new TokenRef(factory13);
        StringResourceFactory factory24 = new StringResourceFactory((byte) 24);
        factoryString24 = new TokenRef(factory24);
        StringResourceGroupA groupA5 = new StringResourceGroupA((byte) 5);
        groupAString5 = new TokenRef(groupA5);
        StringResourceGroupA groupA16 = new StringResourceGroupA((byte) 16);
        groupAString16 = new TokenRef(groupA16);
        StringResourceGroupA groupA27 = new StringResourceGroupA((byte) 27);
        groupAString27 = new TokenRef(groupA27);
        StringResourceFactory3 factoryThree8 = new StringResourceFactory3((byte) 8);
        factoryThreeString8 = new TokenRef(factoryThree8);
        StringResourceFactory3 factoryThree19 = new StringResourceFactory3((byte) 19);
        factoryThreeString19 = new TokenRef(factoryThree19);
        StringResourceProvider4 provider0 = new StringResourceProvider4((byte) 0);
        providerString0 = new TokenRef(provider0);
        StringResourceProvider4 provider6 = new StringResourceProvider4((byte) 6);
        providerString6 = new TokenRef(provider6);
        // From here StringResourceFactory continues in ascending order from 4, leaving out 10, 13,
        // 22 and 24, already made above.
        StringResourceFactory factory4 = new StringResourceFactory((byte) 4);
        factoryString4 = new TokenRef(factory4);
        StringResourceFactory factory5 = new StringResourceFactory((byte) 5);
        factoryString5 = new TokenRef(factory5);
        StringResourceFactory factory6 = new StringResourceFactory((byte) 6);
        factoryString6 = new TokenRef(factory6);
        StringResourceFactory factory7 = new StringResourceFactory((byte) 7);
        factoryString7 = new TokenRef(factory7);
        StringResourceFactory factory8 = new StringResourceFactory((byte) 8);
        factoryString8 = new TokenRef(factory8);
        StringResourceFactory factory9 = new StringResourceFactory((byte) 9);
        factoryString9 = new TokenRef(factory9);
        StringResourceFactory factory11 = new StringResourceFactory((byte) 11);
        factoryString11 = new TokenRef(factory11);
        StringResourceFactory factory12 = new StringResourceFactory((byte) 12);
        factoryString12 = new TokenRef(factory12);
        StringResourceFactory factory14 = new StringResourceFactory((byte) 14);
        factoryString14 = new TokenRef(factory14);
        StringResourceFactory factory15 = new StringResourceFactory((byte) 15);
        factoryString15 = new TokenRef(factory15);
        StringResourceFactory factory16 = new StringResourceFactory((byte) 16);
        factoryString16 = new TokenRef(factory16);
        StringResourceFactory factory17 = new StringResourceFactory((byte) 17);
        factoryString17 = new TokenRef(factory17);
        StringResourceFactory factory18 = new StringResourceFactory((byte) 18);
        factoryString18 = new TokenRef(factory18);
        StringResourceFactory factory19 = new StringResourceFactory((byte) 19);
        factoryString19 = new TokenRef(factory19);
        StringResourceFactory factory20 = new StringResourceFactory((byte) 20);
        factoryString20 = new TokenRef(factory20);
        StringResourceFactory factory21 = new StringResourceFactory((byte) 21);
        factoryString21 = new TokenRef(factory21);
        StringResourceFactory factory23 = new StringResourceFactory((byte) 23);
        factoryString23 = new TokenRef(factory23);
        StringResourceFactory factory25 = new StringResourceFactory((byte) 25);
        factoryString25 = new TokenRef(factory25);
        StringResourceFactory factory26 = new StringResourceFactory((byte) 26);
        factoryString26 = new TokenRef(factory26);
        StringResourceFactory factory27 = new StringResourceFactory((byte) 27);
        factoryString27 = new TokenRef(factory27);
        StringResourceFactory factory28 = new StringResourceFactory((byte) 28);
        factoryString28 = new TokenRef(factory28);
        StringResourceFactory factory29 = new StringResourceFactory((byte) 29);
        factoryString29 = new TokenRef(factory29);
        // StringResourceGroupA in ascending order from 0, leaving out 4, 5, 16, 17, 27 and 29,
        // already made above.
        StringResourceGroupA groupA0 = new StringResourceGroupA((byte) 0);
        groupAString0 = new TokenRef(groupA0);
        StringResourceGroupA groupA1 = new StringResourceGroupA((byte) 1);
        groupAString1 = new TokenRef(groupA1);
        StringResourceGroupA groupA2 = new StringResourceGroupA((byte) 2);
        groupAString2 = new TokenRef(groupA2);
        StringResourceGroupA groupA3 = new StringResourceGroupA((byte) 3);
        groupAString3 = new TokenRef(groupA3);
        StringResourceGroupA groupA6 = new StringResourceGroupA((byte) 6);
        groupAString6 = new TokenRef(groupA6);
        StringResourceGroupA groupA7 = new StringResourceGroupA((byte) 7);
        groupAString7 = new TokenRef(groupA7);
        StringResourceGroupA groupA8 = new StringResourceGroupA((byte) 8);
        groupAString8 = new TokenRef(groupA8);
        StringResourceGroupA groupA9 = new StringResourceGroupA((byte) 9);
        groupAString9 = new TokenRef(groupA9);
        StringResourceGroupA groupA10 = new StringResourceGroupA((byte) 10);
        groupAString10 = new TokenRef(groupA10);
        StringResourceGroupA groupA11 = new StringResourceGroupA((byte) 11);
        groupAString11 = new TokenRef(groupA11);
        StringResourceGroupA groupA12 = new StringResourceGroupA((byte) 12);
        groupAString12 = new TokenRef(groupA12);
        StringResourceGroupA groupA13 = new StringResourceGroupA((byte) 13);
        groupAString13 = new TokenRef(groupA13);
        StringResourceGroupA groupA14 = new StringResourceGroupA((byte) 14);
        groupAString14 = new TokenRef(groupA14);
        StringResourceGroupA groupA15 = new StringResourceGroupA((byte) 15);
        groupAString15 = new TokenRef(groupA15);
        StringResourceGroupA groupA18 = new StringResourceGroupA((byte) 18);
        groupAString18 = new TokenRef(groupA18);
        StringResourceGroupA groupA19 = new StringResourceGroupA((byte) 19);
        groupAString19 = new TokenRef(groupA19);
        StringResourceGroupA groupA20 = new StringResourceGroupA((byte) 20);
        groupAString20 = new TokenRef(groupA20);
        StringResourceGroupA groupA21 = new StringResourceGroupA((byte) 21);
        groupAString21 = new TokenRef(groupA21);
        StringResourceGroupA groupA22 = new StringResourceGroupA((byte) 22);
        groupAString22 = new TokenRef(groupA22);
        StringResourceGroupA groupA23 = new StringResourceGroupA((byte) 23);
        groupAString23 = new TokenRef(groupA23);
        StringResourceGroupA groupA24 = new StringResourceGroupA((byte) 24);
        groupAString24 = new TokenRef(groupA24);
        StringResourceGroupA groupA25 = new StringResourceGroupA((byte) 25);
        groupAString25 = new TokenRef(groupA25);
        StringResourceGroupA groupA26 = new StringResourceGroupA((byte) 26);
        groupAString26 = new TokenRef(groupA26);
        StringResourceGroupA groupA28 = new StringResourceGroupA((byte) 28);
        groupAString28 = new TokenRef(groupA28);
        // StringResourceFactory3 in ascending order from 0, leaving out 8, 11, 19 and 23, already
        // made above.
        StringResourceFactory3 factoryThree0 = new StringResourceFactory3((byte) 0);
        factoryThreeString0 = new TokenRef(factoryThree0);
        StringResourceFactory3 factoryThree1 = new StringResourceFactory3((byte) 1);
        factoryThreeString1 = new TokenRef(factoryThree1);
        StringResourceFactory3 factoryThree2 = new StringResourceFactory3((byte) 2);
        factoryThreeString2 = new TokenRef(factoryThree2);
        StringResourceFactory3 factoryThree3 = new StringResourceFactory3((byte) 3);
        factoryThreeString3 = new TokenRef(factoryThree3);
        StringResourceFactory3 factoryThree4 = new StringResourceFactory3((byte) 4);
        factoryThreeString4 = new TokenRef(factoryThree4);
        StringResourceFactory3 factoryThree5 = new StringResourceFactory3((byte) 5);
        factoryThreeString5 = new TokenRef(factoryThree5);
        StringResourceFactory3 factoryThree6 = new StringResourceFactory3((byte) 6);
        factoryThreeString6 = new TokenRef(factoryThree6);
        StringResourceFactory3 factoryThree7 = new StringResourceFactory3((byte) 7);
        factoryThreeString7 = new TokenRef(factoryThree7);
        StringResourceFactory3 factoryThree9 = new StringResourceFactory3((byte) 9);
        factoryThreeString9 = new TokenRef(factoryThree9);
        StringResourceFactory3 factoryThree10 = new StringResourceFactory3((byte) 10);
        factoryThreeString10 = new TokenRef(factoryThree10);
        StringResourceFactory3 factoryThree12 = new StringResourceFactory3((byte) 12);
        factoryThreeString12 = new TokenRef(factoryThree12);
        StringResourceFactory3 factoryThree13 = new StringResourceFactory3((byte) 13);
        factoryThreeString13 = new TokenRef(factoryThree13);
        StringResourceFactory3 factoryThree14 = new StringResourceFactory3((byte) 14);
        factoryThreeString14 = new TokenRef(factoryThree14);
        StringResourceFactory3 factoryThree15 = new StringResourceFactory3((byte) 15);
        factoryThreeString15 = new TokenRef(factoryThree15);
        StringResourceFactory3 factoryThree16 = new StringResourceFactory3((byte) 16);
        factoryThreeString16 = new TokenRef(factoryThree16);
        StringResourceFactory3 factoryThree17 = new StringResourceFactory3((byte) 17);
        factoryThreeString17 = new TokenRef(factoryThree17);
        StringResourceFactory3 factoryThree18 = new StringResourceFactory3((byte) 18);
        factoryThreeString18 = new TokenRef(factoryThree18);
        StringResourceFactory3 factoryThree20 = new StringResourceFactory3((byte) 20);
        factoryThreeString20 = new TokenRef(factoryThree20);
        StringResourceFactory3 factoryThree21 = new StringResourceFactory3((byte) 21);
        factoryThreeString21 = new TokenRef(factoryThree21);
        StringResourceFactory3 factoryThree22 = new StringResourceFactory3((byte) 22);
        factoryThreeString22 = new TokenRef(factoryThree22);
        StringResourceFactory3 factoryThree24 = new StringResourceFactory3((byte) 24);
        factoryThreeString24 = new TokenRef(factoryThree24);
        StringResourceFactory3 factoryThree25 = new StringResourceFactory3((byte) 25);
        factoryThreeString25 = new TokenRef(factoryThree25);
        StringResourceFactory3 factoryThree26 = new StringResourceFactory3((byte) 26);
        factoryThreeString26 = new TokenRef(factoryThree26);
        StringResourceFactory3 factoryThree27 = new StringResourceFactory3((byte) 27);
        factoryThreeString27 = new TokenRef(factoryThree27);
        StringResourceFactory3 factoryThree28 = new StringResourceFactory3((byte) 28);
        factoryThreeString28 = new TokenRef(factoryThree28);
        StringResourceFactory3 factoryThree29 = new StringResourceFactory3((byte) 29);
        factoryThreeString29 = new TokenRef(factoryThree29);
        // StringResourceProvider4 for 1 to 4; 0, 5 and 6 were made above.
        StringResourceProvider4 provider1 = new StringResourceProvider4((byte) 1);
        providerString1 = new TokenRef(provider1);
        StringResourceProvider4 provider2 = new StringResourceProvider4((byte) 2);
        providerString2 = new TokenRef(provider2);
        StringResourceProvider4 provider3 = new StringResourceProvider4((byte) 3);
        providerString3 = new TokenRef(provider3);
        StringResourceProvider4 provider4 = new StringResourceProvider4((byte) 4);
        providerString4 = new TokenRef(provider4);
    }

    /**
     * Casts whatever groupAString19 yields to k92 on every call, so a value of another type fails
     * with ClassCastException here rather than at the caller.
     */
    public static final k92 getGroupAString19() {
        return (k92) groupAString19.getValue();
    }

    /**
     * The same cast, for groupAString25.
     */
    public static final k92 getGroupAString25() {
        return (k92) groupAString25.getValue();
    }

    // The names the screens read these entries by. Chapter titles and introductions are
    // chapter_<name> and chapter_<name>_intro (the title switch's default, fallbackTitle, is the
    // last chapter, warming_north); the news filter's two options are chronicle_all (show all)
    // and chronicle_headlines; noEventsText is chronicle_empty and autosaveFormat autosave_of.
    public static final TokenRef lastSpikeTitle = factoryThreeString4;
    /**
     * These names are aliases, not copies: each holds the very TokenRef the static block assigned,
     * so seawayTitle == factoryThreeString10. They must stay below the block, since reading a
     * blank final before it is assigned is a compile error.
     */
    public static final TokenRef seawayTitle = factoryThreeString10;
    public static final TokenRef portageTitle = factoryThreeString7;
    public static final TokenRef ironOreTitle = factoryThreeString2;
    public static final TokenRef highSpeedTitle = factoryThreeString0;
    public static final TokenRef trunkTitle = factoryThreeString13;
    public static final TokenRef fallbackTitle = factoryThreeString15;
    public static final TokenRef lastSpikeIntro = factoryThreeString5;
    public static final TokenRef seawayIntro = factoryThreeString12;
    public static final TokenRef portageIntro = factoryThreeString9;
    public static final TokenRef ironOreIntro = factoryThreeString3;
    public static final TokenRef highSpeedIntro = factoryThreeString1;
    public static final TokenRef trunkIntro = factoryThreeString14;
    public static final TokenRef warmingNorthIntro = factoryThreeString16;
    public static final TokenRef activeText = factoryThreeString28;
    public static final TokenRef noEventsText = factoryThreeString29;
    /**
     * autosaveFormat is a StringResourceFactory handle, unlike the StringResourceFactory3 handles
     * around it.
     */
    public static final TokenRef autosaveFormat = factoryString9;
    /**
     * inactiveText is the one entry in this group that is not an alias: asEntry gives it a new
     * TokenRef over providerString1.
     */
    public static final TokenRef inactiveText = asEntry(providerString1);
    // The news dialog's title (the section with the newspaper icon that lists the chronicle).
    public static final TokenRef sectionTitle = factoryThreeString27;
    // The campaign dialog (Screen.Campaign, the chapters list): its title, and the status texts
    // of a chapter already won and of one still locked.
    public static final TokenRef flagsDialogTitle = groupAString14;
    /**
     * flagsDialogTitle above and flagLabel below are both groupAString14, one object under two
     * names.
     */
    public static final TokenRef flagsSecondaryLabel = factoryThreeString17;
    public static final TokenRef flagsTertiaryLabel = factoryThreeString6;
    // The status of a chapter not written yet (one with no introduction, which can't be started).
    public static final TokenRef flagsPrimaryLabel = groupAString28;
    // chapter_years: a chapter's span of years in the campaign list (ThemeEntry's two numbers, the
    // years ScenarioCatalog's routes start and end in).
    public static final TokenRef sizeFormat = factoryThreeString18;
    // campaign again: the scenarios list's entry with the flag icon (it opens the campaign).
    public static final TokenRef flagLabel = groupAString14;

    // The screens' short names for the same entries: a name is the entry's place in this holder's
    // key order (a..z, A..Z, a0..), so tokenUpperA is back, D to N the ledger's book_ rows (M the
    // total), Q0 the last entry, close.
    public static final TokenRef tokenUpperA = factoryString12;
    /**
     * Aliases of StringResourceFactory handles like the rest; in order A, D to N they use the
     * values 12, 16 to 21, 23 and 25 to 28.
     */
    public static final TokenRef tokenUpperD = factoryString16;
    public static final TokenRef tokenUpperE = factoryString17;
    public static final TokenRef tokenUpperF = factoryString18;
    public static final TokenRef tokenUpperG = factoryString19;
    public static final TokenRef tokenUpperH = factoryString20;
    public static final TokenRef tokenUpperI = factoryString21;
    public static final TokenRef tokenUpperJ = factoryString23;
    public static final TokenRef tokenUpperK = factoryString25;
    public static final TokenRef tokenUpperL = factoryString26;
    public static final TokenRef tokenUpperM = factoryString27;
    public static final TokenRef tokenUpperN = factoryString28;
    /**
     * Like inactiveText, a fresh wrapper over a StringResourceProvider4 handle rather than an
     * alias; providerString4 has been assigned by the static block before this initializer runs.
     */
    public static final TokenRef tokenUpperQ0 = asEntry(providerString4);

    /**
     * StringResourceProvider4 builds its entries as StringResource; the screens that show
     * chronicle_headlines and close read a StringResourceEntry, so the same key and items are
     * given to them as one.
     */
    private static TokenRef asEntry(TokenRef ref) {
        // The lambda captures ref itself, not its value, so providerString1 or providerString4 is
        // read only when TokenRef runs the lambda, and each run builds a new StringResourceEntry.
        return new TokenRef(() -> {
            // A value that isn't a NamedSetBase fails with ClassCastException at this point, not
            // when the class is loaded.
            NamedSetBase entry = (NamedSetBase) ref.getValue();
            // Only key and items carry over into the entry; nothing else from the value is passed
            // on.
            return new StringResourceEntry(entry.key, entry.items);
        });
    }
}
