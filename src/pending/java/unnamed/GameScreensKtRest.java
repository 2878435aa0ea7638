package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The first commit's GameScreensKt members that nothing in the program calls yet and that wait on
 * classes the build doesn't have: another version's route editor, warning badge, paragraphs, tunnel and
 * track commands, candidates, cell drawer and route config. Each moves back once its classes exist;
 * their restart blocks call them as GameScreensKt's.
 */
public abstract class GameScreensKtRest extends GameScreensKt {

    public static final void renderRouteEditor(WorldMap map, RouteConfig config, Channel onConfirm, Channel onUpdate, Channel onOpen, ContentSlot3 onClose, Composer composer, int changed) {
        ArrayList slots = map.slots;
        // getClass() throws NullPointerException on a null callback, so a missing one fails here
        // rather than later.
        onConfirm.getClass();
        onUpdate.getClass();
        onOpen.getClass();
        onClose.getClass();
        composer.startRestartGroup(-1672650629);
        // Bits 1-3 carry map (4 changed, 2 unchanged) and bits 4-6 carry config (32 or 16). The
        // caller's bits in changed are kept.
        int dirty = changed | (composer.changedInstance(map) ? 4 : 2) | (composer.changed(config) ? 32 : 16);
        RecomposeScope scope;
        ScreenUpdateA update;
        // The body runs when bit 0 forces it. Otherwise it is skipped only when every checked
        // argument carries its "unchanged" bit (the 2-valued bit of its three-bit group).
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            int number = ((Number) composer.consume(ThemeLocals.number)).intValue();
            Integer initial = 0;
            Object slot = composer.nextSlot();
            Object empty = Composer.EMPTY;
            if (slot == empty) {
                slot = new StateBox(2, null, (byte) 1);
                composer.updateRememberedValue(slot);
            }
            // Reading the state through observe makes this scope depend on it. A new value then
            // reports as changed and forces the rebuild below.
            boolean revisionChanged = composer.changed(((Number) MathUtils.observe((ThreeArgFunction) slot, composer, initial).getValue()).intValue());
            Object slotList = composer.nextSlot();
            // The piece list is rebuilt only when the observed revision changes or on first
            // composition. Other edits to map.slots are not picked up until the revision moves.
            if (revisionChanged || slotList == empty) {
                int size = slots.size();
                ArrayList list = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    // The index is always below size here, so each entry is the slot at that
                    // position.
                    list.add((PieceSlot) CollectionUtils.getOrNull(index, slots));
                }
                slotList = CollectionUtils.toStateList(list);
                composer.updateRememberedValue(slotList);
            }
            List pieces = (List) slotList;
            int year = map.settings.year;
            // With no config the missions list is shown instead of the editor. This path ends the
            // scope itself and registers its own restart block before returning.
            if (config == null) {
                composer.startGroup(276266237);
                String title = ComposerUtils.string((StringResource) TitleLabels.missions.getValue(), composer);
                ComposeFunction content = ComposableLambdas.rememberComposableLambda(-962295397, new ComposeLambdaImpl(onConfirm, year, map, pieces, colors, onOpen, number), composer);
                TextLabelKt.renderActionDialog(title, onClose, IconType.Flag, 0.0F, false, null, null, null, content, composer, 100663728, 248);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new ScreenUpdateA(map, config, onConfirm, onUpdate, onOpen, onClose, changed, (byte) 0);
                    scope.block = update;
                    return;
                }
                return;
            }
            composer.startGroup(277075399);
            composer.end(false);
            List kindNames = MathUtils.stringArray((StateFlow) FontHolder.kindNames.getValue(), composer);
            PluralFormatter formatter = DistanceFormatKt.formatter(composer);
            String language = ComposerUtils.language(composer);
            // The pending value starts null and is kept across recompositions.
            Object pendingSlot = composer.nextSlot();
            if (pendingSlot == empty) {
                pendingSlot = Distances.mutableValueOf(null);
                composer.updateRememberedValue(pendingSlot);
            }
            Flow pending = (Flow) pendingSlot;
            String amountText = (String) config.amountText.getValue();
            ColorState kind = config.kind;
            ColorState landmark = config.landmark;
            ColorState to = config.to;
            ColorState from = config.from;
            Long amount = StringUtils.toLongOrNull(amountText);
            PieceSlot piece;
            // A piece is only built from a positive amount and a deadline between this year and 2200
            if (amount != null) {
                if (amount.longValue() <= 0L) {
                    amount = null;
                }
                if (amount != null) {
                    long amountValue = amount;
                    Integer deadline = StringUtils.toIntOrNull((String) config.yearText.getValue());
                    if (deadline != null) {
                        int deadlineValue = deadline.intValue();
                        // A deadline is kept only when year <= deadline <= 2200. With year 1900,
                        // "1899" and "2201" are dropped and "2200" is kept.
                        if (year > deadlineValue || deadlineValue >= 2201) {
                            deadline = null;
                        }
                        if (deadline != null) {
                            int deadlineYear = deadline;
                            int kindValue = kind.getInt();
                            // Kind 0 needs a from choice, kind 1 needs a from or a landmark, and
                            // kind 2 needs two different non-negative ends. Any other kind needs
                            // neither. When the rule for its kind is not met, piece stays null.
                            if (kindValue != 0) {
                                if (kindValue != 1) {
                                    if (kindValue != 2) {
                                        piece = new PieceSlot(kind.getInt(), amountValue, deadlineYear, 0, 0, 0, 0, 0, 248);
                                    } else if (from.getInt() >= 0 && to.getInt() >= 0 && from.getInt() != to.getInt()) {
                                        piece = new PieceSlot(2, amountValue, deadlineYear, 0, from.getInt(), to.getInt(), 0, 0, 200);
                                    } else {
                                        piece = null;
                                    }
                                } else if (from.getInt() >= 0 || landmark.getInt() >= 0) {
                                    // A chosen landmark takes precedence: the from value is sent
                                    // as -1 whenever the landmark is non-negative.
                                    piece = new PieceSlot(1, amountValue, deadlineYear, config.target.getInt(), landmark.getInt() >= 0 ? -1 : from.getInt(), 0, landmark.getInt(),
                                            year, 32);
                                } else {
                                    piece = null;
                                }
                            } else if (from.getInt() >= 0) {
                                piece = new PieceSlot(0, amountValue, deadlineYear, 0, from.getInt(), 0, 0, 0, 232);
                            } else {
                                piece = null;
                            }
                        } else {
                            piece = null;
                        }
                    } else {
                        piece = null;
                    }
                } else {
                    piece = null;
                }
            } else {
                piece = null;
            }
            String title = ComposerUtils.string((StringResource) ThemeStyles.create.getValue(), composer);
            Object backSlot = composer.nextSlot();
            if (backSlot == empty) {
                // Created only on first composition, so it keeps the onConfirm passed at that
                // time.
                backSlot = new ButtonState(onConfirm, (byte) 5);
                composer.updateRememberedValue(backSlot);
            }
            ContentSlot3 onBack = (ContentSlot3) backSlot;
            ComposeFunction actions = ComposableLambdas.rememberComposableLambda(-1184738313, new ItemListContent(piece, pieces, onOpen, number, onConfirm, (byte) 0), composer);
            ComposeFunction content = ComposableLambdas.rememberComposableLambda(1168050518, new ScreenContentLambdaRest(config, kindNames, map, onUpdate, language, formatter, pending), composer);
            TextLabelKt.renderActionDialog(title, onBack, IconType.Plus, 0.0F, false, null, null, actions, content, composer, 113246592, 120);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new ScreenUpdateA(map, config, onConfirm, onUpdate, onOpen, onClose, changed, (byte) 1);
        scope.block = update;
    }

    public static final void renderWarningBadge(VectorScaler rowScope, WorldMap map, String selectedId, Channel onSelect, Composer composer, int changed) {
        selectedId.getClass();
        onSelect.getClass();
        composer.startRestartGroup(-1178568598);
        int dirty = changed | (composer.changed(rowScope) ? 4 : 2) | (composer.changedInstance(map) ? 32 : 16) | (composer.changed(selectedId) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            String language = ComposerUtils.language(composer);
            ArrayList sheets = visibleStops(map);
            Modifier modifier = LayoutModifiers.decorate(LimitTable.scroll(rowScope.weight(ModifierCompanion.INSTANCE, 1.0F), LimitTable.scrollState(composer), false, false));
            Territory policy = TextStyleKt.measurePolicy(new SurfaceShape(6.0F, true, new Check((byte) 2)), ImageDecoder.centerVertically, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ArrayUtils.materialize(composer, modifier);
            ThemeHolder.node.getClass();
            composer.startReusableNode();
            // A new node is created only while inserting. Otherwise the existing one is reused and
            // its policy, locals, key and modifier are updated in place.
            if (composer.inserting) {
                composer.createNode(FocusModifier.factory);
            } else {
                composer.useNode();
            }
            ComposableUtilsKt.updateValue(ImageDecoder.setPolicy, composer, policy);
            ComposableUtilsKt.updateValue(ImageDecoder.setLocals, composer, locals);
            Integer key = keyHash;
            ComposableUtilsKt.updateValue(ImageDecoder.setKey, composer, key);
            ComposableUtilsKt.submitRequest(composer, ImageDecoder.setKeyUpdater);
            ComposableUtilsKt.updateValue(ImageDecoder.setModifier, composer, materialized);
            composer.startGroup(511285420);
            int size = sheets.size();
            int index = 0;
            while (index < size) {
                Object item = sheets.get(index);
                index++;
                Sheet sheet = (Sheet) item;
                String label = sheet.label(language);
                // At most one option is marked selected when sheet ids are unique. No option is
                // marked when selectedId matches no sheet.
                boolean selected = ComposeUtils3.areEqual(sheet.id, selectedId);
                ComposeFunction icon = ComposableLambdas.rememberComposableLambda(15072880, new ContentLambdaWrapper(sheet, (byte) 1), composer);
                // The click callback is rebuilt only when the sheet instance changes.
                boolean sheetChanged = composer.changedInstance(sheet);
                Object clickSlot = composer.nextSlot();
                if (sheetChanged || clickSlot == Composer.EMPTY) {
                    clickSlot = new PairAction(onSelect, sheet, (byte) 8);
                    composer.updateRememberedValue(clickSlot);
                }
                Renderer.renderOption(label, selected, icon, (ContentSlot3) clickSlot, composer, 384);
            }
            composer.end(false);
            // Closes the node opened by startNode, after the option group above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaImpl2(rowScope, map, selectedId, onSelect, changed);
        }
    }

    public static final void renderHeaderText(String value, String label, Channel onChange, Composer composer, int changed) {
        composer.startRestartGroup(175754478);
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changed(label) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            long textColor = colors.textColor;
            long outlineColor = colors.outlineColor;
            FieldColors fieldColors = ImageDecoder.fieldColors(textColor, textColor, outlineColor, outlineColor, colors.primaryColor, outlineColor, colors.accentColor, composer);
            Modifier modifier = ModifierUtils.padded(composer, SizeKt.fillWidth(ModifierCompanion.INSTANCE, 1.0F));
            ComposeFunction labelContent = ComposableLambdas.rememberComposableLambda(134437140, new ContentLambdaP(label, (byte) 3), composer);
            CellFlags.textField(value, onChange, modifier, false, null, labelContent, null, null, null, null, false, 10, 4, null, fieldColors, composer, dirty & 0xe | 0x180030, 905969664, 3407800);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeSlot(value, label, onChange, changed, (byte) 16);
        }
    }

    public static final void renderParagraphs(String text, Composer composer, int changed) {
        composer.startRestartGroup(310925801);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        int index = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            // Paragraphs are separated by blank lines
            Pattern pattern = Pattern.compile("\n\\s*\n");
            pattern.getClass();
            text.getClass();
            CharUtils.checkLimit(0);
            Matcher matcher = pattern.matcher(text);
            Iterable parts;
            // With no separator the whole text is one part. Otherwise the text before the first
            // match, the text between matches and the tail are all kept.
            if (!matcher.find()) {
                parts = ArrayUtils.listOfOne(text.toString());
            } else {
                ArrayList split = new ArrayList<>(10);
                int start = 0;
                do {
                    split.add(text.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                split.add(text.subSequence(start, text.length()).toString());
                parts = split;
            }
            ArrayList trimmed = new ArrayList<>(CollectionUtil.sizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmed.add(CharUtils.trim(part).toString());
            }
            ArrayList paragraphs = new ArrayList<>();
            int size = trimmed.size();
            int position = 0;
            while (position < size) {
                Object item = trimmed.get(position);
                position++;
                // Empty parts are dropped after trimming, so leading or trailing blank lines, or
                // text of only whitespace, draw nothing.
                if (((String) item).length() > 0) {
                    paragraphs.add(item);
                }
            }
            int count = paragraphs.size();
            for (; index < count; index++) {
                TextKt.text((String) paragraphs.get(index), null, colors.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyles.body, composer, 0, 12582912, 131066);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambdaP(text, changed);
        }
    }

    public static final long estimateDelay(WorldMap map, RouteConfig config) {
        int kind = config.kind.getInt();
        // Kind 2 gives 1000, kind 3 gives 1,000,000 and any kind above 3 or below 0 gives 200,000.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        return 200000L;
                    }
                    return 1000000L;
                }
                return 1000L;
            }
        } else {
            ArrayList candidates = map.candidates;
            Candidate2 candidate = (Candidate2) CollectionUtils.getOrNull(config.from.getInt(), candidates);
            // An out-of-range from index finds no candidate and falls to the 2000 default, as kind
            // 1 does.
            if (candidate != null) {
                // Two percent of the population, rounded up to the next hundred
                return (candidate.population * 2L / 100L + 1L) * 100L;
            }
        }
        return 2000L;
    }

    public static final void drawGridRange(DrawScope scope, WorldMap mapInfo, CellDrawer drawer, int[] range, boolean preview) {
        long color = preview ? ColorTools.neutral(102) : ColorTools.tinted(102, ColorTools.isDark() ? ColorTones.dark : ColorTones.light);
        // range holds two corners as x1, y1, x2, y2
        int row = Math.min(range[1], range[3]);
        int lastRow = Math.max(range[1], range[3]);
        if (row <= lastRow) {
            while (true) {
                int column = Math.min(range[0], range[2]);
                int lastColumn = Math.max(range[0], range[2]);
                if (column <= lastColumn) {
                    while (true) {
                        if (mapInfo.hasCell(column, row)) {
                            drawer.drawCell(scope, column, row, color);
                        }
                        // The loop compares with the last index before incrementing, so a range
                        // ending at Integer.MAX_VALUE stops instead of wrapping around.
                        if (column == lastColumn) {
                            break;
                        }
                        column++;
                    }
                }
                if (row == lastRow) {
                    return;
                }
                row++;
            }
        }
    }

    public static final HasId createTrack(MapPick tool, int originX, int originY, int startX, int startY, int endX, int endY) {
        tool.getClass();
        // The cases depend on the declaration order of MapPick. Reordering or inserting
        // constants before ordinal 31 changes which track is built.
        switch (tool.ordinal()) {
            case 27:
                return new RailEntry(originX, originY, startX, startY, endX, 0, 0);
            case 28:
                return new RailEntry(originX, originY, startX, startY, endX, 1, 0);
            case 29:
                // endY is used only by this case. Unlisted tools return null.
                return new RailEntry(originX, originY, startX, startY, endX, 2, endY);
            case 30:
                return new TunnelEntry(originX, originY, startX, startY, endX, true);
            case 31:
                return new TunnelEntry(originX, originY, startX, startY, endX, false);
            default:
                return null;
        }
    }

    public static final boolean applyPlacement(WorldMap mapInfo, RouteConfig config, PlacementKind kind, int pos) {
        config.getClass();
        ColorState selectedTarget = config.target;
        ColorState fromChoice = config.from;
        ColorState toChoice = config.landmark;
        if (kind == PlacementKind.Place) {
            PieceKey piece = BoardUtils.pieceAt(mapInfo, pos);
            if (piece != null) {
                boolean removed = piece.removed;
                Object found = null;
                // Removed pieces are treated as no piece.
                if (removed) {
                    piece = null;
                }
                if (piece != null) {
                    Sheet landmark = (Sheet) mapInfo.data.sheets.get(piece.sheetIndex);
                    // First option below 32 that the landmark supports
                    Iterator iterator = RangeUtils.until(0, 32).iterator();
                    while (true) {
                        IntIterator ints = (IntIterator) iterator;
                        if (!ints.hasMore) {
                            break;
                        }
                        Object next = ints.next();
                        if (landmark.supports(((Number) next).intValue())) {
                            found = next;
                            break;
                        }
                    }
                    Integer option = (Integer) found;
                    if (option != null) {
                        toChoice.setInt(piece.id);
                        fromChoice.setInt(-1);
                        // A target the landmark already supports is kept. Otherwise it is replaced
                        // by the first supported option.
                        if (!landmark.supports(selectedTarget.getInt())) {
                            selectedTarget.setInt(option);
                        }
                        return true;
                    }
                }
            }
        }
        // Reached for every kind other than Place, and also when Place found no usable landmark.
        // The result is false only when no candidate is within range.
        int nearest = nearestCandidateId(mapInfo, pos);
        if (nearest < 0) {
            return false;
        }
        switch (PlacementSwitchMap.$SwitchMap$unnamed$PlacementKind[kind.ordinal()]) {
            case 1:
                config.to.setInt(nearest);
                return true;
            default:
                // Choosing a from candidate clears the landmark, just as choosing a landmark
                // clears from.
                fromChoice.setInt(nearest);
                toChoice.setInt(-1);
                return true;
        }
    }

    // Sheets available in the current year, or every permitted sheet when none are
    public static final ArrayList visibleStops(WorldMap mapInfo) {
        // Visibility uses the year reached after the elapsed days, not the starting year alone.
        int currentYear = CalendarUtils.currentYear(mapInfo.settings.year, mapInfo.elapsedDays());
        MapData data = mapInfo.data;
        ArrayList sheets = data.sheets;
        ArrayList visible = new ArrayList<>();
        int size = sheets.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object item = sheets.get(position);
            position++;
            Sheet sheet = (Sheet) item;
            // Years are half-open: a sheet with fromYear 1850 and toYear 1900 shows from 1850
            // through 1899.
            if (currentYear >= sheet.fromYear && currentYear < sheet.toYear && (mapInfo.settings.includeHidden || !sheet.hidden)) {
                visible.add(item);
            }
        }
        // The fallback ignores years but still applies the hidden filter, so it can return an
        // empty list.
        if (visible.isEmpty()) {
            ArrayList all = data.sheets;
            ArrayList allowed = new ArrayList<>();
            int count = all.size();
            while (index < count) {
                Object item = all.get(index);
                index++;
                Sheet sheet = (Sheet) item;
                if (!mapInfo.settings.includeHidden && sheet.hidden) {
                    continue;
                }
                allowed.add(item);
            }
            return allowed;
        }
        return visible;
    }

    // The cell's own candidate if valid, else the closest one within six cells, else -1
    public static final int nearestCandidateId(WorldMap mapInfo, int pos) {
        short owner = mapInfo.cellOwners[pos];
        Number number = (int) owner;
        Object best = null;
        // A negative owner or one past the candidate list means the cell has no usable owner.
        if (owner < 0 || owner >= mapInfo.candidates.size()) {
            number = null;
        }
        if (number != null) {
            return number.intValue();
        }
        int width = mapInfo.settings.width;
        // pos is a row-major index. With width 10, pos 53 is column 3, row 5.
        int tx = pos % width;
        int ty = pos / width;
        ArrayList candidates = candidatesOf(mapInfo);
        ArrayList nearby = new ArrayList<>();
        int size = candidates.size();
        int index = 0;
        while (index < size) {
            Object item = candidates.get(index);
            index++;
            Candidate2 candidate = (Candidate2) item;
            // Distance is the larger of the column and row gaps, so the search covers a 13 by 13
            // square centred on the cell.
            if (Math.max(Math.abs(candidate.x - tx), Math.abs(candidate.y - ty)) <= 6) {
                nearby.add(item);
            }
        }
        Iterator iterator = nearby.iterator();
        if (iterator.hasNext()) {
            best = iterator.next();
            if (iterator.hasNext()) {
                Candidate2 first = (Candidate2) best;
                int bestDistance = Math.max(Math.abs(first.x - tx), Math.abs(first.y - ty));
                do {
                    Object next = iterator.next();
                    Candidate2 candidate = (Candidate2) next;
                    int distance = Math.max(Math.abs(candidate.x - tx), Math.abs(candidate.y - ty));
                    // The comparison is strict, so on a tie the candidate that comes earlier in
                    // the list wins.
                    if (bestDistance > distance) {
                        best = next;
                        bestDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }
        Candidate2 closest = (Candidate2) best;
        if (closest != null) {
            return closest.id;
        }
        return -1;
    }

    public static final ArrayList candidatesOf(WorldMap mapInfo) {
        ArrayList candidates = mapInfo.candidates;
        int size = candidates.size();
        ArrayList copy = new ArrayList<>(size);
        // This is a new list holding the same candidate objects. Each element passes through a
        // Candidate2 cast.
        for (int index = 0; index < size; index++) {
            copy.add((Candidate2) candidates.get(index));
        }
        return copy;
    }
}
