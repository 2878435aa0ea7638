/*
 * Builds a localized string resource descriptor chosen by variant. Each is a key such as
 * string:tool_dock paired with two ResourceItem entries, one qualified by
 * LanguageQualifier.of("fr") and one for DefaultLocale.DEFAULT. Both items name the same
 * strings.commonMain.cvr file, under values-fr and values respectively, and each carries its own
 * pair of numbers. invoke checks variants 0 to 28 in turn and returns on the first match. Any
 * other byte value, negatives included, gets string:service_travel. A new entry and set are built
 * on every call.
 */
package unnamed;

/**
 * The variant is fixed at construction, so one instance always yields the same key.
 */
public final class StringResourceFactory5 implements ContentSlot3 {
    public final byte variant;

    public StringResourceFactory5(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        if (b == 0) {
            // Variants 0 to 5 run alphabetically from timetable to to_hangar. In these entries the
            // French and default items differ in their first number but mostly share the second;
            // variant 3 is the exception.
            return new StringResourceEntry("string:timetable", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 47990, 29), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42346, 29)}));
        }
        if (b == 1) {
            return new StringResourceEntry("string:tires", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48020, 21), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42376, 21)}));
        }
        if (b == 2) {
            return new StringResourceEntry("string:title_screen", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48042, 36), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42398, 36)}));
        }
        if (b == 3) {
            // Here the French second number is 32 and the default's is 28. Each locale keeps its
            // own pair, so values cannot be copied from one item to the other.
            return new StringResourceEntry("string:to_depot", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48079, 32), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42435, 28)}));
        }
        if (b == 4) {
            return new StringResourceEntry("string:to_garage", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48112, 29), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42464, 29)}));
        }
        if (b == 5) {
            return new StringResourceEntry("string:to_hangar", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48142, 29), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42494, 29)}));
        }
        if (b == 6) {
            // Variant 6 leaves the alphabetical run and returns string:service_poor, whose numbers
            // sit below those of the neighbouring tool keys in both files.
            return new StringResourceEntry("string:service_poor", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45329, 56), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39881, 52)}));
        }
        if (b == 7) {
            return new StringResourceEntry("string:to_shipyard", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48172, 35), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42524, 35)}));
        }
        if (b == 8) {
            return new StringResourceEntry("string:tool_airport", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48208, 32), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42560, 32)}));
        }
        if (b == 9) {
            // Variant 9 is also out of sequence and returns string:settings_controls.
            return new StringResourceEntry("string:settings_controls", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45642, 37), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40166, 37)}));
        }
        if (b == 10) {
            return new StringResourceEntry("string:tool_bridge", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48241, 27), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42593, 27)}));
        }
        if (b == 11) {
            return new StringResourceEntry("string:tool_buoy", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48269, 25), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42621, 25)}));
        }
        if (b == 12) {
            return new StringResourceEntry("string:tool_canal", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48295, 26), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42647, 26)}));
        }
        if (b == 13) {
            // Variants 13 and 14 go clear then clear_trees in key order, but their first numbers
            // run the other way: 48371 after 48322 in French, and 42715 after 42674 by default.
            return new StringResourceEntry("string:tool_clear", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48371, 30), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42715, 26)}));
        }
        if (b == 14) {
            return new StringResourceEntry("string:tool_clear_trees", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48322, 48), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42674, 40)}));
        }
        if (b == 15) {
            return new StringResourceEntry("string:tool_depot", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48402, 30), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42742, 26)}));
        }
        if (b == 16) {
            return new StringResourceEntry("string:tool_dock", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48433, 25), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42769, 25)}));
        }
        if (b == 17) {
            return new StringResourceEntry("string:tool_garage", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48459, 27), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42795, 27)}));
        }
        if (b == 18) {
            // Variant 18 returns string:service_score, another key outside the tool sequence.
            return new StringResourceEntry("string:service_score", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45386, 33), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39934, 33)}));
        }
        if (b == 19) {
            return new StringResourceEntry("string:tool_grow_town", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48487, 34), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42823, 34)}));
        }
        if (b == 20) {
            // Variant 20 returns string:settings_general, the last out-of-sequence key before the
            // tool run resumes.
            return new StringResourceEntry("string:settings_general", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45680, 36), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 40204, 36)}));
        }
        if (b == 21) {
            // From variant 21 through 28, the French second number exceeds the default's in every
            // entry, by 4 or 8; here it is 30 against 26.
            return new StringResourceEntry("string:tool_level", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48550, 30), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42886, 26)}));
        }
        if (b == 22) {
            return new StringResourceEntry("string:tool_lock", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48581, 29), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42913, 25)}));
        }
        if (b == 23) {
            return new StringResourceEntry("string:tool_lower", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48611, 30), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42939, 26)}));
        }
        if (b == 24) {
            return new StringResourceEntry("string:tool_one_way", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48642, 36), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42966, 32)}));
        }
        if (b == 25) {
            // This entry and the next show the larger gap of 8: 51 against 43, and 43 against 35.
            return new StringResourceEntry("string:tool_place_industry", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48679, 51), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 42999, 43)}));
        }
        if (b == 26) {
            return new StringResourceEntry("string:tool_place_town", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48731, 43), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43043, 35)}));
        }
        if (b == 27) {
            return new StringResourceEntry("string:tool_priority_road", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48775, 50), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43079, 46)}));
        }
        if (b == 28) {
            return new StringResourceEntry("string:tool_priority_track", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 48826, 51), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 43126, 47)}));
        }
        // Reached by any variant not matched above, including 29 and every negative byte.
        return new StringResourceEntry("string:service_travel", SetUtils.setOf(new ResourceItem[]{new ResourceItem(LanguageQualifier.of("fr"), "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr", 45420, 30), new ResourceItem(DefaultLocale.DEFAULT, "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr", 39968, 30)}));
    }
}
