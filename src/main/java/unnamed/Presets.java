/*
 * Holds a fixed table of shared text handles, all created once when the class is initialized. The
 * first group is LazyValue constants, each wrapping a new source object of one of three kinds
 * (StringResourceSource2, StringResourceIndex or StringResourceProvider2) chosen by a single
 * selector byte. The second group is TokenRef constants wrapping other source kinds, plus one
 * supplier lambda that builds an AppStringResource from a resource name and an Android string id.
 * Callers read the fields directly, and no field changes after initialization.
 */
package unnamed;

/**
 * Abstract and without instance members, so it is never instantiated; everything is reached
 * through the static fields, and the first such access triggers the static initialization below.
 */
public abstract class Presets {
    /**
     * The number in each VALUE_ name does not match the selector byte it is built with: VALUE_4
     * wraps StringResourceIndex 0x0 and VALUE_39 wraps StringResourceIndex 0x1. Look up the static
     * block, not the name, to see what a field holds; every field is final and assigned exactly
     * once there.
     */
    public static final LazyValue VALUE_1;
    public static final LazyValue VALUE_2;
    public static final LazyValue VALUE_3;
    public static final LazyValue VALUE_4;
    public static final LazyValue VALUE_5;
    public static final LazyValue VALUE_6;
    /**
     * VALUE_9, VALUE_10, VALUE_18, VALUE_19 and VALUE_89 through VALUE_98 are the only
     * StringResourceProvider2 entries, and together these 14 fields use the selectors 0x0 through
     * 0xD, each exactly once.
     */
    public static final LazyValue VALUE_9;
    public static final LazyValue VALUE_10;
    public static final LazyValue VALUE_11;
    public static final LazyValue VALUE_12;
    public static final LazyValue VALUE_13;
    public static final LazyValue VALUE_14;
    public static final LazyValue VALUE_18;
    public static final LazyValue VALUE_19;
    public static final LazyValue VALUE_20;
    public static final LazyValue VALUE_21;
    public static final LazyValue VALUE_22;
    public static final LazyValue VALUE_23;
    public static final LazyValue VALUE_24;
    public static final LazyValue VALUE_25;
    public static final LazyValue VALUE_26;
    public static final LazyValue VALUE_27;
    public static final LazyValue VALUE_28;
    public static final LazyValue VALUE_29;
    public static final LazyValue VALUE_30;
    public static final LazyValue VALUE_31;
    public static final LazyValue VALUE_32;
    public static final LazyValue VALUE_33;
    public static final LazyValue VALUE_34;
    public static final LazyValue VALUE_35;
    public static final LazyValue VALUE_36;
    public static final LazyValue VALUE_37;
    public static final LazyValue VALUE_38;
    public static final LazyValue VALUE_39;
    public static final LazyValue VALUE_40;
    public static final LazyValue VALUE_41;
    public static final LazyValue VALUE_42;
    public static final LazyValue VALUE_43;
    public static final LazyValue VALUE_44;
    public static final LazyValue VALUE_45;
    public static final LazyValue VALUE_46;
    public static final LazyValue VALUE_47;
    public static final LazyValue VALUE_48;
    public static final LazyValue VALUE_49;
    public static final LazyValue VALUE_50;
    public static final LazyValue VALUE_51;
    public static final LazyValue VALUE_52;
    public static final LazyValue VALUE_53;
    public static final LazyValue VALUE_54;
    public static final LazyValue VALUE_55;
    public static final LazyValue VALUE_56;
    public static final LazyValue VALUE_57;
    public static final LazyValue VALUE_58;
    public static final LazyValue VALUE_59;
    public static final LazyValue VALUE_60;
    public static final LazyValue VALUE_61;
    public static final LazyValue VALUE_62;
    public static final LazyValue VALUE_63;
    public static final LazyValue VALUE_89;
    public static final LazyValue VALUE_90;
    public static final LazyValue VALUE_91;
    public static final LazyValue VALUE_92;
    public static final LazyValue VALUE_93;
    public static final LazyValue VALUE_94;
    public static final LazyValue VALUE_95;
    public static final LazyValue VALUE_96;
    public static final LazyValue VALUE_97;
    public static final LazyValue VALUE_98;

    static {
        // Runs once, in textual order, before any TokenRef field declared after this block is
        // initialized. Each source object is built just before its LazyValue and handed to that
        // one LazyValue only, so no two fields share a source object even when they share a class.
        // A byte repeated across classes, such as 0x6 for VALUE_1 (StringResourceSource2) and
        // VALUE_44 (StringResourceIndex), builds objects of different classes and is not a
        // duplicate.
        StringResourceSource2 src1 = new StringResourceSource2((byte) 0x6);
        VALUE_1 = new LazyValue(src1);
        StringResourceSource2 src2 = new StringResourceSource2((byte) 0x7);
        VALUE_2 = new LazyValue(src2);
        StringResourceSource2 src3 = new StringResourceSource2((byte) 0x12);
        VALUE_3 = new LazyValue(src3);
        // VALUE_4, VALUE_5 and VALUE_6 take StringResourceIndex 0x0, 0xC and 0x18. VALUE_13 and
        // VALUE_14 take 0x9 and 0x14, and the run starting at VALUE_39 holds the remaining bytes
        // of this kind.
        StringResourceIndex src4 = new StringResourceIndex((byte) 0x0);
        VALUE_4 = new LazyValue(src4);
        StringResourceIndex src5 = new StringResourceIndex((byte) 0xC);
        VALUE_5 = new LazyValue(src5);
        StringResourceIndex src6 = new StringResourceIndex((byte) 0x18);
        VALUE_6 = new LazyValue(src6);
        StringResourceProvider2 src9 = new StringResourceProvider2((byte) 0x0);
        VALUE_9 = new LazyValue(src9);
        StringResourceProvider2 src10 = new StringResourceProvider2((byte) 0xC);
        VALUE_10 = new LazyValue(src10);
        StringResourceSource2 src11 = new StringResourceSource2((byte) 0x11);
        VALUE_11 = new LazyValue(src11);
        StringResourceSource2 src12 = new StringResourceSource2((byte) 0x1C);
        VALUE_12 = new LazyValue(src12);
        StringResourceIndex src13 = new StringResourceIndex((byte) 0x9);
        VALUE_13 = new LazyValue(src13);
        StringResourceIndex src14 = new StringResourceIndex((byte) 0x14);
        VALUE_14 = new LazyValue(src14);
        StringResourceProvider2 src18 = new StringResourceProvider2((byte) 0x4);
        VALUE_18 = new LazyValue(src18);
        StringResourceProvider2 src19 = new StringResourceProvider2((byte) 0xD);
        VALUE_19 = new LazyValue(src19);
        // From here to VALUE_38, the StringResourceSource2 selectors rise by one in field order
        // from 0x8. They skip 0x11, 0x12 and 0x1C, which VALUE_11, VALUE_3 and VALUE_12 already
        // take. With VALUE_1 and VALUE_2 at 0x6 and 0x7, that gives 24 fields for the 24 values
        // 0x6 to 0x1D.
        StringResourceSource2 src20 = new StringResourceSource2((byte) 0x8);
        VALUE_20 = new LazyValue(src20);
        StringResourceSource2 src21 = new StringResourceSource2((byte) 0x9);
        VALUE_21 = new LazyValue(src21);
        StringResourceSource2 src22 = new StringResourceSource2((byte) 0xA);
        VALUE_22 = new LazyValue(src22);
        StringResourceSource2 src23 = new StringResourceSource2((byte) 0xB);
        VALUE_23 = new LazyValue(src23);
        StringResourceSource2 src24 = new StringResourceSource2((byte) 0xC);
        VALUE_24 = new LazyValue(src24);
        StringResourceSource2 src25 = new StringResourceSource2((byte) 0xD);
        VALUE_25 = new LazyValue(src25);
        StringResourceSource2 src26 = new StringResourceSource2((byte) 0xE);
        VALUE_26 = new LazyValue(src26);
        StringResourceSource2 src27 = new StringResourceSource2((byte) 0xF);
        VALUE_27 = new LazyValue(src27);
        StringResourceSource2 src28 = new StringResourceSource2((byte) 0x10);
        VALUE_28 = new LazyValue(src28);
        StringResourceSource2 src29 = new StringResourceSource2((byte) 0x13);
        VALUE_29 = new LazyValue(src29);
        StringResourceSource2 src30 = new StringResourceSource2((byte) 0x14);
        VALUE_30 = new LazyValue(src30);
        StringResourceSource2 src31 = new StringResourceSource2((byte) 0x15);
        VALUE_31 = new LazyValue(src31);
        StringResourceSource2 src32 = new StringResourceSource2((byte) 0x16);
        VALUE_32 = new LazyValue(src32);
        StringResourceSource2 src33 = new StringResourceSource2((byte) 0x17);
        VALUE_33 = new LazyValue(src33);
        StringResourceSource2 src34 = new StringResourceSource2((byte) 0x18);
        VALUE_34 = new LazyValue(src34);
        StringResourceSource2 src35 = new StringResourceSource2((byte) 0x19);
        VALUE_35 = new LazyValue(src35);
        StringResourceSource2 src36 = new StringResourceSource2((byte) 0x1A);
        VALUE_36 = new LazyValue(src36);
        StringResourceSource2 src37 = new StringResourceSource2((byte) 0x1B);
        VALUE_37 = new LazyValue(src37);
        StringResourceSource2 src38 = new StringResourceSource2((byte) 0x1D);
        VALUE_38 = new LazyValue(src38);
        // From here to VALUE_63, the StringResourceIndex selectors rise by one from 0x1. They skip
        // 0x9, 0xC, 0x14 and 0x18, which VALUE_13, VALUE_5, VALUE_14 and VALUE_6 hold. With
        // VALUE_4 at 0x0, the 30 fields of this kind cover 0x0 to 0x1D with no repeat.
        StringResourceIndex src39 = new StringResourceIndex((byte) 0x1);
        VALUE_39 = new LazyValue(src39);
        StringResourceIndex src40 = new StringResourceIndex((byte) 0x2);
        VALUE_40 = new LazyValue(src40);
        StringResourceIndex src41 = new StringResourceIndex((byte) 0x3);
        VALUE_41 = new LazyValue(src41);
        StringResourceIndex src42 = new StringResourceIndex((byte) 0x4);
        VALUE_42 = new LazyValue(src42);
        StringResourceIndex src43 = new StringResourceIndex((byte) 0x5);
        VALUE_43 = new LazyValue(src43);
        StringResourceIndex src44 = new StringResourceIndex((byte) 0x6);
        VALUE_44 = new LazyValue(src44);
        StringResourceIndex src45 = new StringResourceIndex((byte) 0x7);
        VALUE_45 = new LazyValue(src45);
        StringResourceIndex src46 = new StringResourceIndex((byte) 0x8);
        VALUE_46 = new LazyValue(src46);
        StringResourceIndex src47 = new StringResourceIndex((byte) 0xA);
        VALUE_47 = new LazyValue(src47);
        StringResourceIndex src48 = new StringResourceIndex((byte) 0xB);
        VALUE_48 = new LazyValue(src48);
        StringResourceIndex src49 = new StringResourceIndex((byte) 0xD);
        VALUE_49 = new LazyValue(src49);
        StringResourceIndex src50 = new StringResourceIndex((byte) 0xE);
        VALUE_50 = new LazyValue(src50);
        StringResourceIndex src51 = new StringResourceIndex((byte) 0xF);
        VALUE_51 = new LazyValue(src51);
        StringResourceIndex src52 = new StringResourceIndex((byte) 0x10);
        VALUE_52 = new LazyValue(src52);
        StringResourceIndex src53 = new StringResourceIndex((byte) 0x11);
        VALUE_53 = new LazyValue(src53);
        StringResourceIndex src54 = new StringResourceIndex((byte) 0x12);
        VALUE_54 = new LazyValue(src54);
        StringResourceIndex src55 = new StringResourceIndex((byte) 0x13);
        VALUE_55 = new LazyValue(src55);
        StringResourceIndex src56 = new StringResourceIndex((byte) 0x15);
        VALUE_56 = new LazyValue(src56);
        StringResourceIndex src57 = new StringResourceIndex((byte) 0x16);
        VALUE_57 = new LazyValue(src57);
        StringResourceIndex src58 = new StringResourceIndex((byte) 0x17);
        VALUE_58 = new LazyValue(src58);
        StringResourceIndex src59 = new StringResourceIndex((byte) 0x19);
        VALUE_59 = new LazyValue(src59);
        StringResourceIndex src60 = new StringResourceIndex((byte) 0x1A);
        VALUE_60 = new LazyValue(src60);
        StringResourceIndex src61 = new StringResourceIndex((byte) 0x1B);
        VALUE_61 = new LazyValue(src61);
        StringResourceIndex src62 = new StringResourceIndex((byte) 0x1C);
        VALUE_62 = new LazyValue(src62);
        StringResourceIndex src63 = new StringResourceIndex((byte) 0x1D);
        VALUE_63 = new LazyValue(src63);
        // VALUE_89 to VALUE_98 take the StringResourceProvider2 selectors 0x1, 0x2, 0x3 and 0x5
        // through 0xB in field order. The bytes left out, 0x0, 0x4, 0xC and 0xD, are the ones
        // already given to VALUE_9, VALUE_18, VALUE_10 and VALUE_19.
        StringResourceProvider2 src89 = new StringResourceProvider2((byte) 0x1);
        VALUE_89 = new LazyValue(src89);
        StringResourceProvider2 src90 = new StringResourceProvider2((byte) 0x2);
        VALUE_90 = new LazyValue(src90);
        StringResourceProvider2 src91 = new StringResourceProvider2((byte) 0x3);
        VALUE_91 = new LazyValue(src91);
        StringResourceProvider2 src92 = new StringResourceProvider2((byte) 0x5);
        VALUE_92 = new LazyValue(src92);
        StringResourceProvider2 src93 = new StringResourceProvider2((byte) 0x6);
        VALUE_93 = new LazyValue(src93);
        StringResourceProvider2 src94 = new StringResourceProvider2((byte) 0x7);
        VALUE_94 = new LazyValue(src94);
        StringResourceProvider2 src95 = new StringResourceProvider2((byte) 0x8);
        VALUE_95 = new LazyValue(src95);
        StringResourceProvider2 src96 = new StringResourceProvider2((byte) 0x9);
        VALUE_96 = new LazyValue(src96);
        StringResourceProvider2 src97 = new StringResourceProvider2((byte) 0xA);
        VALUE_97 = new LazyValue(src97);
        StringResourceProvider2 src98 = new StringResourceProvider2((byte) 0xB);
        VALUE_98 = new LazyValue(src98);
    }

    // The name formatDate reads its pattern by: the date entry, whose arguments are the day, the
    // month name and the year. It is ShapeProvider's date: the string file holds that slice, while
    // StringResourceIndex's (VALUE_4) points elsewhere in it.
    public static final TokenRef formatPattern = new TokenRef(new ShapeProvider((byte) 5));
    // goals: the game menu's entry and section with the flag icon (it opens the goals screen).
    public static final TokenRef FlagTitle = new TokenRef(new StringResourceSource((byte) 27));
    // height_label: the tile inspector's height row (its value is the tile's lowest corner).
    public static final TokenRef heightLabel = new TokenRef(new StringResourceProvider((byte) 27));
    // money_graph: the game menu's entry and section with the graph icon.
    public static final TokenRef GraphTitle = new TokenRef(new StringResourceProvider3((byte) 27));
    // industries: the game menu's entry and section with the factory icon.
    public static final TokenRef FactoryTitle = new TokenRef(new StringResourceSource4((byte) 16));
    // grid and heights: the first two map layer toggles (ListViewModel's grid and heights).
    public static final TokenRef FirstOptionLabel = new TokenRef(new StringResourceProvider((byte) 4));
    /**
     * heightLabel, FirstOptionLabel and this field all construct StringResourceProvider, with 27,
     * 4 and 28. That class differs from StringResourceProvider2 in the static block, so the same
     * byte is read by a different class in each place.
     */
    public static final TokenRef SecondOptionLabel = new TokenRef(new StringResourceProvider((byte) 28));

    // The room title of a game opened to players, %1$s the host's name (OpenToPlayersAction's
    // prefix); res/values, as the .cvr tables hold no such key.
    public static final TokenRef defaultPreset =
            new TokenRef(() -> new AppStringResource("default_preset", com.rm.interchange.R.string.default_preset));

    // The new-game screen's day length (day_length), breakdowns switch (breakdowns_setting) and
    // goals (goals) labels.
    public static final TokenRef bookmarkLabel = new TokenRef(new ShapeProvider((byte) 6));
    /**
     * The only TokenRef built from StringResourceGroupA; as with the others, its source object is
     * created once at class initialization, here with selector 2.
     */
    public static final TokenRef iconsLabel = new TokenRef(new StringResourceGroupA((byte) 2));
    /**
     * Built exactly like FlagTitle, as a new StringResourceSource with selector 27, yet it is a
     * separate object. heightLabel and GraphTitle also pass 27, but to StringResourceProvider and
     * StringResourceProvider3, so only the class and the byte together identify a source.
     */
    public static final TokenRef displayTitle = new TokenRef(new StringResourceSource((byte) 27));

    // head_made and head_takes: the headings of an industry's card over the cargo it makes and the
    // cargo it takes in (StatsComposable).
    public static final TokenRef pageTitle = new TokenRef(new StringResourceSource4((byte) 4));
    /**
     * The only StringResourceSelector here; its selector 29 is the highest byte passed to any
     * TokenRef source in this class.
     */
    public static final TokenRef downLabel = new TokenRef(new StringResourceSelector((byte) 29));
}
