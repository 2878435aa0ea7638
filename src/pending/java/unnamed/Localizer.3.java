/*
 * Turns indices into GameState data into display text and map points, and loads the settings model
 * for the UI. resolveLabel, formatEntry and resolveName look up colonies, chapter entries, fleets
 * and places by index, and fall back to an empty string when an index is out of range. formatEntry
 * joins a localized type name with start and end names from resolveName. showSettings parses the
 * settings file once, keeps the resulting ListViewModel as a remembered value, and provides its
 * language to nested content. Each method that opens a composer group must close exactly that
 * group on every return path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class Localizer {

    /**
     * Fixed set of the six place kinds listed here, built once when the class loads.
     */
    public static final Set PlaceKinds = ResourceSets.setOf(new PlaceKind[]{
        PlaceKind.I,
        PlaceKind.J,
        PlaceKind.K,
        PlaceKind.L,
        PlaceKind.M,
        PlaceKind.PlaceIndustry
    });

    public static final List defaultItems;

    /**
     * Returns the localized own label when i2 equals i, otherwise the name of the colony at index
     * i2. For example, i = 2 and i2 = 2 gives the own label, while i2 = 5 with only three colonies
     * gives "". Each branch opens and closes a replace group with its own key, so the composer
     * sees a different group per branch.
     */
    public static final String resolveLabel(int i, GameState y, int i2, Composer composer) {
        String label;
        if (i2 == i) {
            composer.startReplaceGroup(1705165023);
            label = PointFactory.resolveStringResource((TextResource) ShapeTokens.ownLabel.getValue(), composer);
            composer.end(false);
        } else {
            // This branch reads no composable resource, so its group is opened and closed empty.
            composer.startReplaceGroup(1320552865);
            composer.end(false);
            Colony region = (Colony) ListUtils.getOrNull(i2, y.colonies);
            label = region != null ? region.name : "";
        }
        return label;
    }

    /**
     * Maps an index to a style label. There is no case for 0, 4 or anything above 13, so both 4
     * and 14 fall to the default label.
     */
    public static final TextResource getStyleForIndex(int i) {
        switch (i) {
            case 1: return (TextResource) LabelStrings.styleLabel1.getValue();
            case 2: return (TextResource) LabelStrings.styleLabel2.getValue();
            case 3: return (TextResource) LabelStrings.styleLabel3.getValue();
            case 5: return (TextResource) LabelStrings.styleLabel5.getValue();
            case 6: return (TextResource) LabelStrings.styleLabel6.getValue();
            case 7: return (TextResource) LabelStrings.styleLabel7.getValue();
            case 8: return (TextResource) LabelStrings.styleLabel8.getValue();
            case 9: return (TextResource) LabelStrings.styleLabel9.getValue();
            case 10: return (TextResource) LabelStrings.styleLabel10.getValue();
            case 11: return (TextResource) LabelStrings.styleLabel11.getValue();
            case 12: return (TextResource) LabelStrings.styleLabel12.getValue();
            case 13: return (TextResource) LabelStrings.styleLabel13.getValue();
            default: return (TextResource) LabelStrings.styleLabelDefault.getValue();
        }
    }

    /**
     * Builds a line for the chapter entry at index i from three parts in order: localized type
     * name, start name and end name.
     */
    public static final String formatEntry(GameState y, int i, Composer composer) {
        composer.startReplaceGroup(-1154233787);
        ChapterEntry navigationEntry = (ChapterEntry) ListUtils.getOrNull(i, y.chapterEntries);
        // The group opened above must be closed before returning early, or the composer's group
        // nesting would be left unbalanced.
        if (navigationEntry == null) {
            composer.end(false);
            return "";
        }
        String languageTag = MathUtil.currentLanguageTag(composer);
        List typeNames = StringArrays.resolveStringArray((TextArrayResource) ProtocolConstants.entryTypeNames.getValue(), composer);
        int typeIndex = navigationEntry.typeIndex;
        // A type index outside the names array gives an empty type name instead of throwing;
        // typeIndex 7 with five names yields "".
        String typeName = (typeIndex < 0 || typeIndex >= typeNames.size()) ? "" : (String) typeNames.get(typeIndex);
        TextResource format = (TextResource) UnitStrings.entryFormat.getValue();
        String startName = resolveName(navigationEntry, y, languageTag, navigationEntry.startIndex);
        String endName = resolveName(navigationEntry, y, languageTag, navigationEntry.endIndex);
        String result = PointFactory.resolveFormattedString(
            format,
            new Object[]{ typeName, startName, endName },
            composer
        );
        composer.end(false);
        return result;
    }

    /**
     * Resolves index i against fleets when the entry is a fleet route, otherwise against places,
     * where str is the language tag handed to formatWithArticle. A missing fleet, a fleet with a
     * null name, or a missing place all end in "".
     */
    public static final String resolveName(ChapterEntry navigationEntry, GameState y, String str, int i) {
        if (navigationEntry.isFleetRoute) {
            Fleet fleet = (Fleet) ListUtils.getOrNull(i, y.fleets);
            if (fleet != null) {
                String name = fleet.name;
                if (name != null) {
                    return name;
                }
            }
        } else {
            Coordinate place = (Coordinate) ListUtils.getOrNull(i, y.places);
            if (place != null) {
                return formatWithArticle(y, place, str);
            }
        }
        return "";
    }

    public static final void showSettings(final int i, Composer composer) {
        composer.startRestartGroup(502827388);
        // When shouldExecute is false, the body is skipped and skipToGroupEnd keeps the previous
        // output of this group.
        if (composer.shouldExecute(i & 1, i != 0)) {
            Object objR = composer.rememberedValue();
            // Composer.EMPTY means nothing has been remembered yet, so the file read and parse run
            // only on the first pass; later passes reuse the stored model.
            if (objR == Composer.EMPTY) {
                ListViewModel settings = new ListViewModel();
                objR = settings;
                // settings.txt holds one "key=value" pair per line
                byte[] data = FileSystemHelper.getDefault().readBytes("settings.txt");
                // A null read result is treated as empty text, so every setting keeps its default.
                String text = data != null ? TextUtil.decodeToString(data) : "";
                for (String line : (List<String>) StringHelpers.lines(text)) {
                    List parts = StringHelpers.split(line, new String[]{"="}, 2);
                    // Lines that do not yield exactly two parts, such as lines with no "=", are
                    // skipped without error.
                    if (parts.size() != 2) {
                        continue;
                    }
                    String key = (String) parts.get(0);
                    String value = (String) parts.get(1);
                    // Dispatches on the key's hash, then confirms with equals because different
                    // strings can share a hash. Unknown keys reach default and are ignored.
                    switch (key.hashCode()) {
                        case -1613589672:
                            // A language is taken only if it is in supportedLanguages; any other
                            // value leaves the default in place.
                            if (!key.equals("language") || !ListViewModel.supportedLanguages.contains(value)) {
                                break;
                            } else {
                                value.getClass();
                                settings.language.setValue(value);
                            }
                            break;
                        case -1357712437:
                            if (!key.equals("client")) {
                                break;
                            } else {
                                value.getClass();
                                settings.clientId = value;
                            }
                            break;
                        case -1147692044:
                            if (!key.equals("address")) {
                                break;
                            } else {
                                value.getClass();
                                settings.address.setValue(value);
                            }
                            break;
                        case -985752863:
                            if (!key.equals("player")) {
                                break;
                            } else {
                                value.getClass();
                                settings.player.setValue(value);
                            }
                            break;
                        case -861311717:
                            if (!key.equals("condition")) {
                                break;
                            } else {
                                // Only the exact text "true" gives true, so "True" or "1" set the
                                // flag to false. The same rule holds for the other boolean keys
                                // below.
                                boolean b = CollectionUtils.areEqual(value, "true");
                                settings.condition.setValue(b);
                            }
                            break;
                        case -350385368:
                            if (!key.equals("reserved")) {
                                break;
                            } else {
                                boolean b2 = CollectionUtils.areEqual(value, "true");
                                settings.reserved.setValue(b2);
                            }
                            break;
                        case 3181382:
                            if (!key.equals("grid")) {
                                break;
                            } else {
                                boolean b3 = CollectionUtils.areEqual(value, "true");
                                settings.grid.setValue(b3);
                            }
                            break;
                        case 3535235:
                            if (!key.equals("snow")) {
                                break;
                            } else {
                                boolean b4 = CollectionUtils.areEqual(value, "true");
                                settings.snow.setValue(b4);
                            }
                            break;
                        case 802788396:
                            if (!key.equals("heights")) {
                                break;
                            } else {
                                boolean b5 = CollectionUtils.areEqual(value, "true");
                                settings.heights.setValue(b5);
                            }
                            break;
                        case 1434652102:
                            if (!key.equals("chapters")) {
                                break;
                            } else {
                                // Blank items are dropped and the set collapses duplicates, so
                                // "a,,b,a" becomes {a, b}.
                                List collection = StringHelpers.split(value, new String[]{","}, 6);
                                ArrayList arrayList = new ArrayList();
                                Iterator it = collection.iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    if (!StringHelpers.isBlank((String) next)) {
                                        arrayList.add(next);
                                    }
                                }
                                Set chapterSet = ListUtils.toSet(arrayList);
                                settings.chapters.setValue(chapterSet);
                            }
                            break;
                        case 1439641516:
                            if (!key.equals("autosave")) {
                                break;
                            } else {
                                value.getClass();
                                // A value that is not a base-10 integer, such as "5m", leaves the
                                // autosave interval unchanged.
                                Number parsed = TextUtil.toIntOrNull(value, 10);
                                if (parsed != null) {
                                    int interval = parsed.intValue();
                                    settings.autosave.setIntValue(interval);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                // No stored client id yet: generate one from 12 random bytes and persist it
                if (settings.clientId.length() == 0) {
                    // Runs only after every line has been read, so a client id found in the file
                    // always prevents a new one from being generated.
                    RandomSource random = Randoms.defaultSource;
                    random.getClass();
                    byte[] idBytes = new byte[12];
                    random.asJavaRandom().nextBytes(idBytes);
                    settings.clientId = ByteArrays.joinToString(idBytes, new ValueFormatter((byte) 4));
                    settings.save();
                }
                // Storing the model makes the Composer.EMPTY check fail on later passes, so parsing
                // and id generation are not repeated.
                composer.updateRememberedValue(objR);
            }
            ListViewModel listVM = (ListViewModel) objR;
            // Content is wrapped so it sees the language currently held by the model.
            MathUtil.provideLanguage(
                (String) listVM.language.getValue(),
                ComposableLambdas.composableLambda(1277578279, new SettingsLambdas(listVM, (byte) 0), composer),
                composer,
                48
            );
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope gets a callback built from the same i, so a later restart of this
        // group runs with the same argument.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartCallback(i, (byte) 1);
        }
    }

    /**
     * Returns a point for the start of the chapter entry at index i, or (0, 0) when the entry,
     * fleet or place is missing. A fleet at (3, 4) gives (3.5, 4.5), while a place at (3, 4) gives
     * (4, 5). Only startIndex is used; endIndex plays no part here.
     */
    public static final Point2 computeOffset(GameState y, int i) {
        Float zero = 0.0F;
        ChapterEntry navigationEntry = (ChapterEntry) ListUtils.getOrNull(i, y.chapterEntries);
        if (navigationEntry == null) {
            return new Point2(zero, zero);
        }
        int targetIndex = navigationEntry.startIndex;
        if (navigationEntry.isFleetRoute) {
            Fleet fleet = (Fleet) ListUtils.getOrNull(targetIndex, y.fleets);
            if (fleet != null) {
                Float x = fleet.x + 0.5F;
                Float yPos = fleet.y + 0.5F;
                return new Point2(x, yPos);
            }
            return new Point2(zero, zero);
        }
        Coordinate place = (Coordinate) ListUtils.getOrNull(targetIndex, y.places);
        if (place != null) {
            Float x = place.x + 1.0F;
            Float yPos = place.y + 1.0F;
            return new Point2(x, yPos);
        }
        return new Point2(zero, zero);
    }
}
