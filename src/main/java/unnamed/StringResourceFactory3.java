/*
 * Maps a byte code to one string resource entry. invoke switches on kind and builds a new
 * StringResourceEntry naming a string key and a set of two ResourceItem values. One item sits
 * under the French qualifier and points into the values-fr strings file; the other sits under
 * DefaultLocale and points into the values strings file. Nothing is cached, so every invoke
 * allocates a fresh entry, set and items. The kind fixed at construction decides the result, and
 * any value without its own case, including negative bytes, falls to the chronicle_empty entry.
 */
package unnamed;

public final class StringResourceFactory3 implements ContentSlot3 {

    /**
     * Chooses the case in invoke. It is final, so one instance yields the same key on every call
     * for its whole life.
     */
    public final byte kind;

    /**
     * Any byte is accepted with no range check, so an out-of-range code only shows up later as the
     * fallback entry, never as an error here.
     */
    public StringResourceFactory3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            // Code 0 gives chapter_high_speed. Like every case, it lists the French item first and
            // the default-locale item second inside the array handed to SetUtils.setOf.
            case 0:
                return new StringResourceEntry(
                        "string:chapter_high_speed",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        9592L,
                                        66L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        8324L,
                                        58L
                                )
                        })
                );
            // Code 1 gives chapter_high_speed_intro, right after its title key at code 0. The file
            // paths are the same as for code 0; only the numeric arguments differ.
            case 1:
                return new StringResourceEntry(
                        "string:chapter_high_speed_intro",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        8851L,
                                        740L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        7699L,
                                        624L
                                )
                        })
                );
            // Code 2 gives chapter_iron_ore. The two long arguments of each item are passed
            // through unchanged, so editing them here changes what the entry carries, with no
            // check in this class.
            case 2:
                return new StringResourceEntry(
                        "string:chapter_iron_ore",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        10258L,
                                        64L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        8918L,
                                        52L
                                )
                        })
                );
            // Code 3 gives chapter_iron_ore_intro, the intro partner of code 2, built from the
            // same two files with its own numeric pair for each locale.
            case 3:
                return new StringResourceEntry(
                        "string:chapter_iron_ore_intro",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        9659L,
                                        598L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        8383L,
                                        534L
                                )
                        })
                );
            // Code 4 gives chapter_last_spike. The French item is made with
            // LanguageQualifier.of("fr"), which is evaluated again on every invoke rather than
            // once per instance.
            case 4:
                return new StringResourceEntry(
                        "string:chapter_last_spike",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        11080L,
                                        50L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        9636L,
                                        46L
                                )
                        })
                );
            // Code 5 gives chapter_last_spike_intro, following its title at code 4, with the same
            // French-then-default layout.
            case 5:
                return new StringResourceEntry(
                        "string:chapter_last_spike_intro",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        10323L,
                                        756L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        8971L,
                                        664L
                                )
                        })
                );
            // Code 6 gives chapter_locked, a chapter_ key with no _intro partner in this switch,
            // placed between the last spike pair and chapter_portage.
            case 6:
                return new StringResourceEntry(
                        "string:chapter_locked",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        11131L,
                                        50L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        9683L,
                                        46L
                                )
                        })
                );
            // Code 7 gives chapter_portage. Its intro key is at code 9, not code 8, so a caller
            // cannot find an intro code by adding one to a title code.
            case 7:
                return new StringResourceEntry(
                        "string:chapter_portage",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        11840L,
                                        51L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        10300L,
                                        47L
                                )
                        })
                );
            // Code 8 gives amount_units, which breaks the chapter run between chapter_portage and
            // chapter_portage_intro. Moving it would shift the meaning of codes already in use.
            case 8:
                return new StringResourceEntry(
                        "string:amount_units",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        6440L,
                                        32L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        5592L,
                                        28L
                                )
                        })
                );
            // Code 9 gives chapter_portage_intro, two codes after its title at code 7.
            case 9:
                return new StringResourceEntry(
                        "string:chapter_portage_intro",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        11182L,
                                        657L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        9730L,
                                        569L
                                )
                        })
                );
            // Code 10 gives chapter_seaway. As with portage, its intro comes two codes later
            // because add_stops takes code 11.
            case 10:
                return new StringResourceEntry(
                        "string:chapter_seaway",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        12709L,
                                        46L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        11097L,
                                        38L
                                )
                        })
                );
            // Code 11 gives add_stops, a key outside the chapter names, placed between the seaway
            // title and its intro.
            case 11:
                return new StringResourceEntry(
                        "string:add_stops",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        6156L,
                                        45L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        5328L,
                                        29L
                                )
                        })
                );
            // Code 12 gives chapter_seaway_intro, completing the pair started at code 10.
            case 12:
                return new StringResourceEntry(
                        "string:chapter_seaway_intro",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        11892L,
                                        816L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        10348L,
                                        748L
                                )
                        })
                );
            // Code 13 gives chapter_trunk. Here both items end with the same value, 41, yet two
            // items are still built, one per locale file.
            case 13:
                return new StringResourceEntry(
                        "string:chapter_trunk",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        13408L,
                                        41L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        11724L,
                                        41L
                                )
                        })
                );
            // Code 14 gives chapter_trunk_intro, adjacent to its title at code 13, so this pair
            // does not have the gap that portage and seaway have.
            case 14:
                return new StringResourceEntry(
                        "string:chapter_trunk_intro",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        12756L,
                                        651L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        11136L,
                                        587L
                                )
                        })
                );
            // Code 15 gives chapter_warming_north, followed at code 16 by its intro.
            case 15:
                return new StringResourceEntry(
                        "string:chapter_warming_north",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14226L,
                                        65L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12430L,
                                        49L
                                )
                        })
                );
            // Code 16 gives chapter_warming_north_intro, the last _intro key in this switch.
            case 16:
                return new StringResourceEntry(
                        "string:chapter_warming_north_intro",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        13450L,
                                        775L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        11766L,
                                        663L
                                )
                        })
                );
            // Code 17 gives chapter_won, another chapter_ key with no matching intro key among
            // these cases.
            case 17:
                return new StringResourceEntry(
                        "string:chapter_won",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14292L,
                                        27L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12480L,
                                        23L
                                )
                        })
                );
            // Code 18 gives chapter_years, the final chapter_ key in the switch. The codes after
            // it move on to other prefixes.
            case 18:
                return new StringResourceEntry(
                        "string:chapter_years",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14320L,
                                        41L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12504L,
                                        37L
                                )
                        })
                );
            // Code 19 gives anywhere, a key unrelated to the chapters, which shows that the codes
            // follow neither alphabetical order nor prefix groups.
            case 19:
                return new StringResourceEntry(
                        "string:anywhere",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        6473L,
                                        36L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        5621L,
                                        28L
                                )
                        })
                );
            // Code 20 gives charge. Its French and default items end with the same value, 22.
            case 20:
                return new StringResourceEntry(
                        "string:charge",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14402L,
                                        22L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12570L,
                                        22L
                                )
                        })
                );
            // Code 21 gives charger, a separate key from charge at code 20 despite the shared
            // stem, so the two codes must not be swapped.
            case 21:
                return new StringResourceEntry(
                        "string:charger",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14362L,
                                        39L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12542L,
                                        27L
                                )
                        })
                );
            // Code 22 gives chat, the base of the chat_ keys found at codes 24 to 26.
            case 22:
                return new StringResourceEntry(
                        "string:chat",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14549L,
                                        28L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12693L,
                                        20L
                                )
                        })
                );
            // Code 23 gives adding_pack, which interrupts the chat keys between codes 22 and 24.
            case 23:
                return new StringResourceEntry(
                        "string:adding_pack",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        6202L,
                                        31L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        5358L,
                                        31L
                                )
                        })
                );
            // Code 24 gives chat_back, the first of the three chat_ keys.
            case 24:
                return new StringResourceEntry(
                        "string:chat_back",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14425L,
                                        41L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12593L,
                                        33L
                                )
                        })
                );
            // Code 25 gives chat_joined. Like chat_left at code 26, it points into the same two
            // files as every other case.
            case 25:
                return new StringResourceEntry(
                        "string:chat_joined",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14467L,
                                        43L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12627L,
                                        35L
                                )
                        })
                );
            // Code 26 gives chat_left, the last of the chat_ keys.
            case 26:
                return new StringResourceEntry(
                        "string:chat_left",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14511L,
                                        37L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12663L,
                                        29L
                                )
                        })
                );
            // Code 27 gives chronicle. Both of its items end with 29.
            case 27:
                return new StringResourceEntry(
                        "string:chronicle",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14704L,
                                        29L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12832L,
                                        29L
                                )
                        })
                );
            // Code 28 gives chronicle_all, the highest explicit case. Code 29 has no case of its
            // own.
            case 28:
                return new StringResourceEntry(
                        "string:chronicle_all",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14578L,
                                        29L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12714L,
                                        37L
                                )
                        })
                );
            // Every other code lands here, so 29, 30, 127 and any negative byte all return
            // chronicle_empty. A wrong code yields this entry rather than an exception.
            default:
                return new StringResourceEntry(
                        "string:chronicle_empty",
                        SetUtils.setOf(new ResourceItem[]{
                                new ResourceItem(
                                        LanguageQualifier.of("fr"),
                                        "composeResources/com.rm.interchange.res/values-fr/strings.commonMain.cvr",
                                        14608L,
                                        51L
                                ),
                                new ResourceItem(
                                        DefaultLocale.INSTANCE,
                                        "composeResources/com.rm.interchange.res/values/strings.commonMain.cvr",
                                        12752L,
                                        39L
                                )
                        })
                );
        }
    }
}
