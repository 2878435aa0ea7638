/*
 * The 30 values of Presets built from StringResourceKey, a factory that exists nowhere in the tree
 * (no factory class holds its keys), and that nothing reads by name. Moved here unchanged so
 * Presets can build; each moves back once its factory exists.
 */
package unnamed;

/**
 * The fields are public, but the class is package-private, so only code in package unnamed can
 * reach them; the first such access runs the static block once for all thirty.
 */
final class PresetsRest {
    /**
     * The private constructor blocks instances; every member is static.
     */
    private PresetsRest() {
    }

    /**
     * Each field is a blank final assigned exactly once in the static block below; Java refuses to
     * compile the class if any is left unassigned there or assigned twice.
     */
    public static final LazyValue VALUE_7;
    public static final LazyValue VALUE_8;
    public static final LazyValue VALUE_15;
    public static final LazyValue VALUE_16;
    public static final LazyValue VALUE_17;
    /**
     * The suffixes jump here to 64 and then run without gaps to 88; a field's suffix is not the
     * key it receives.
     */
    public static final LazyValue VALUE_64;
    public static final LazyValue VALUE_65;
    public static final LazyValue VALUE_66;
    public static final LazyValue VALUE_67;
    public static final LazyValue VALUE_68;
    public static final LazyValue VALUE_69;
    public static final LazyValue VALUE_70;
    public static final LazyValue VALUE_71;
    public static final LazyValue VALUE_72;
    public static final LazyValue VALUE_73;
    public static final LazyValue VALUE_74;
    public static final LazyValue VALUE_75;
    public static final LazyValue VALUE_76;
    public static final LazyValue VALUE_77;
    public static final LazyValue VALUE_78;
    public static final LazyValue VALUE_79;
    public static final LazyValue VALUE_80;
    public static final LazyValue VALUE_81;
    public static final LazyValue VALUE_82;
    public static final LazyValue VALUE_83;
    public static final LazyValue VALUE_84;
    public static final LazyValue VALUE_85;
    public static final LazyValue VALUE_86;
    public static final LazyValue VALUE_87;
    public static final LazyValue VALUE_88;

    static {
        // If any constructor in this block throws an exception, class initialization fails with
        // ExceptionInInitializerError, and later accesses throw NoClassDefFoundError instead of
        // rerunning the block.
        StringResourceKey src7 = new StringResourceKey((byte) 0x6);
        // Each field gets its own new StringResourceKey, and across the block the keys 0x0 to 0x1D
        // each occur exactly once, so no two fields share a key.
        VALUE_7 = new LazyValue(src7);
        StringResourceKey src8 = new StringResourceKey((byte) 0x12);
        VALUE_8 = new LazyValue(src8);
        StringResourceKey src15 = new StringResourceKey((byte) 0x1);
        VALUE_15 = new LazyValue(src15);
        StringResourceKey src16 = new StringResourceKey((byte) 0xC);
        VALUE_16 = new LazyValue(src16);
        StringResourceKey src17 = new StringResourceKey((byte) 0x17);
        VALUE_17 = new LazyValue(src17);
        // The gaps 0x1, 0x6, 0xC, 0x12 and 0x17 are taken by VALUE_15, VALUE_7, VALUE_16, VALUE_8
        // and VALUE_17.
        StringResourceKey src64 = new StringResourceKey((byte) 0x0);
        // From here the keys rise in order and skip the ones already taken: VALUE_64 takes 0x0,
        // and VALUE_65 takes 0x2 because 0x1 went to VALUE_15.
        VALUE_64 = new LazyValue(src64);
        StringResourceKey src65 = new StringResourceKey((byte) 0x2);
        VALUE_65 = new LazyValue(src65);
        StringResourceKey src66 = new StringResourceKey((byte) 0x3);
        VALUE_66 = new LazyValue(src66);
        StringResourceKey src67 = new StringResourceKey((byte) 0x4);
        VALUE_67 = new LazyValue(src67);
        StringResourceKey src68 = new StringResourceKey((byte) 0x5);
        VALUE_68 = new LazyValue(src68);
        // VALUE_69 takes 0x7, not 0x6, because VALUE_7 already holds 0x6.
        StringResourceKey src69 = new StringResourceKey((byte) 0x7);
        VALUE_69 = new LazyValue(src69);
        StringResourceKey src70 = new StringResourceKey((byte) 0x8);
        VALUE_70 = new LazyValue(src70);
        StringResourceKey src71 = new StringResourceKey((byte) 0x9);
        VALUE_71 = new LazyValue(src71);
        StringResourceKey src72 = new StringResourceKey((byte) 0xA);
        VALUE_72 = new LazyValue(src72);
        StringResourceKey src73 = new StringResourceKey((byte) 0xB);
        VALUE_73 = new LazyValue(src73);
        StringResourceKey src74 = new StringResourceKey((byte) 0xD);
        VALUE_74 = new LazyValue(src74);
        StringResourceKey src75 = new StringResourceKey((byte) 0xE);
        VALUE_75 = new LazyValue(src75);
        StringResourceKey src76 = new StringResourceKey((byte) 0xF);
        VALUE_76 = new LazyValue(src76);
        StringResourceKey src77 = new StringResourceKey((byte) 0x10);
        VALUE_77 = new LazyValue(src77);
        StringResourceKey src78 = new StringResourceKey((byte) 0x11);
        VALUE_78 = new LazyValue(src78);
        StringResourceKey src79 = new StringResourceKey((byte) 0x13);
        VALUE_79 = new LazyValue(src79);
        StringResourceKey src80 = new StringResourceKey((byte) 0x14);
        VALUE_80 = new LazyValue(src80);
        StringResourceKey src81 = new StringResourceKey((byte) 0x15);
        VALUE_81 = new LazyValue(src81);
        StringResourceKey src82 = new StringResourceKey((byte) 0x16);
        VALUE_82 = new LazyValue(src82);
        // After the skip over 0x17, VALUE_83 takes 0x18. From here to the end the suffix minus the
        // key stays 59, for example 88 minus 0x1D (29).
        StringResourceKey src83 = new StringResourceKey((byte) 0x18);
        VALUE_83 = new LazyValue(src83);
        StringResourceKey src84 = new StringResourceKey((byte) 0x19);
        VALUE_84 = new LazyValue(src84);
        StringResourceKey src85 = new StringResourceKey((byte) 0x1A);
        VALUE_85 = new LazyValue(src85);
        StringResourceKey src86 = new StringResourceKey((byte) 0x1B);
        VALUE_86 = new LazyValue(src86);
        StringResourceKey src87 = new StringResourceKey((byte) 0x1C);
        VALUE_87 = new LazyValue(src87);
        StringResourceKey src88 = new StringResourceKey((byte) 0x1D);
        // Fields are set in the order written, so a line added after this one can read any field
        // above it and will find it already assigned.
        VALUE_88 = new LazyValue(src88);
    }
}
