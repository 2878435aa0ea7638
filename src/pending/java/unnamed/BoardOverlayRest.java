package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The first commit's BoardOverlay members that nothing live calls yet and that wait on classes the
 * build doesn't have: another version's place labels and industry chips, item and label formatting
 * (called only by ComposeContent, made in SharedUtilsRest, and by TownPanelContent and TrackRowContent,
 * which nothing creates), the drag placement (computeLabelPlacement: PlaceAction, PlaceKind, DrawInfo,
 * PlaceFallbacks; its caller MapInputController is not reached yet), text positions, decorations,
 * history entries, place kinds, fleets, page infos and region data. Each moves back once its classes
 * exist; their restart blocks call them as BoardOverlay's.
 */
public abstract class BoardOverlayRest extends BoardOverlay {

    /**
     * Builds a PlaceAction for a drag from immediatePreview to lastSimulated. For a Station with a
     * nonzero direction in clickX, it finds the direction whose corner pair, after rotation by the
     * camera, equals the clicked direction's pair, and snaps the end point onto that direction's
     * line. Every other case goes to PlaceFallbacks.fallbackPlace.
     */
    public static final PlaceAction computeLabelPlacement(
            int targetIdx,
            GameMap pos,
            Camera rot,
            IntState clickX,
            StateHolder clickY,
            StateHolder flipState,
            SubPixelBounds immediatePreview,
            SubPixelBounds lastSimulated
    ) {
        // The snapping path needs both conditions: a nonzero clickX and Station as the kind in
        // clickY.
        if (clickX.getIntValue() != 0 && (PlaceKind) clickY.getValue() == PlaceKind.Station) {
            // baseRot is built from the map and camera, and its rotate maps each candidate corner
            // index before the comparison.
            DrawInfo baseRot = new DrawInfo(pos, rot, rot.height, null);
            int flipState2 = clickX.getIntValue();
            int[] orientations = PlaceFallbacks.orientations;
            // Each direction maps to a pair of corner indices packed as (second << 2) | first.
            int axis;
            // Valid directions are the single bits 1 through 32. Any other value goes to
            // throwNotAPiece, and the method returns null.
            switch (flipState2) {
                case 1:
                    axis = 4;
                    break;
                case 2:
                    axis = 14;
                    break;
                case 4:
                    axis = 2;
                    break;
                case 8:
                    axis = 6;
                    break;
                case 16:
                    axis = 13;
                    break;
                case 32:
                    axis = 12;
                    break;
                default:
                    PieceFunction.throwNotAPiece(flipState2);
                    return null;
            }
            // Unordered pair of the clicked direction's corners. For example, axis 14 gives {14 &
            // 3, 14 >> 2} = {2, 3}. Using a set makes the test ignore which corner comes first.
            Set axisBasePriority = SetUtils.setOf(new Integer[]{axis & 3, axis >> 2});
            int[] directions = AppUtils.FLAG_BITS;

            // Tries the six entries of FLAG_BITS in order and returns on the first match. For
            // example, direction 4 packs corners 2, which gives the pair {2, 0} before rotation.
            for (int index = 0; index < 6; index++) {
                int direction = directions[index];
                int corners;
                switch (direction) {
                    case 1:
                        corners = 4;
                        break;
                    case 2:
                        corners = 14;
                        break;
                    case 4:
                        corners = 2;
                        break;
                    case 8:
                        corners = 6;
                        break;
                    case 16:
                        corners = 13;
                        break;
                    case 32:
                        corners = 12;
                        break;
                    default:
                        PieceFunction.throwNotAPiece(direction);
                        return null;
                }

                // Only the candidate's corners go through rotate; the clicked pair is compared as
                // it stands.
                if (SetUtils.setOf(new Integer[]{baseRot.rotate(corners & 3), baseRot.rotate(corners >> 2)}).equals(axisBasePriority)) {
                    boolean flip = (Boolean) flipState.getValue();
                    int sx = immediatePreview.getIntegerX();
                    int sy = immediatePreview.getIntegerY();
                    int dx = lastSimulated.getIntegerX() - sx;
                    int dy = lastSimulated.getIntegerY() - sy;
                    // A drag with no movement gives a single-point action at the start cell, with
                    // the matched direction.
                    if (dx == 0 && dy == 0) {
                        return new PlaceAction(targetIdx, sx, sy, sx, sy, direction, flip);
                    } else {
                        switch (direction) {
                            // Direction 1 keeps the row and moves along x by dx. Direction 2 keeps
                            // the column and moves along y by dy.
                            case 1:
                                return new PlaceAction(targetIdx, sx, sy, sx + dx, sy, direction, flip);
                            case 2:
                                return new PlaceAction(targetIdx, sx, sy, sx, sy + dy, direction, flip);
                            default:
                                // The other directions project the drag onto a diagonal. For 4 and
                                // 16 the end is (sx+n, sy-n) with n = (dx - dy) / 2. For 8 and 32
                                // it is (sx+n, sy+n) with n = (dx + dy) / 2. For example, dx = 4
                                // and dy = -2 under direction 4 give n = 3 and an end of (sx+3,
                                // sy-3). Integer division truncates toward zero, so an odd sum
                                // drops half a step.
                                int shift = (direction == 4 || direction == 16) ? 1 : 0;
                                int flipped = (shift != 0 ? dx - dy : dx + dy) / 2;
                                int mx = sx + flipped;
                                int my = shift != 0 ? sy - flipped : sy + flipped;

                                int param;
                                // Pairs each diagonal with its partner, 4 with 16 and 8 with 32.
                                // The default only receives 32, since every other value is handled
                                // earlier.
                                switch (direction) {
                                    case 4:
                                        param = 16;
                                        break;
                                    case 8:
                                        param = 32;
                                        break;
                                    case 16:
                                        param = 4;
                                        break;
                                    default:
                                        param = 8;
                                }

                                // When AppUtils.findPath returns null for the start, the snapped
                                // end and the matched direction, the partner direction in param is
                                // used instead.
                                boolean isOctFace = AppUtils.findPath(pos, sx, sy, mx, my, direction) == null;

                                int bestOrientation = isOctFace ? param : direction;
                                return new PlaceAction(
                                        targetIdx,
                                        sx,
                                        sy,
                                        mx,
                                        my,
                                        bestOrientation,
                                        flip
                                );
                        }
                    }
                }
            }

            // Reached only when no direction's rotated pair matched the clicked pair; after
            // throwNoSuchElement the method returns null.
            PieceFunction.throwNoSuchElement("Array contains no element matching the predicate.");
            return null;
        } else {
            // The fallback gets the same unboxed flip value as the snapping path.
            return PlaceFallbacks.fallbackPlace(
                    targetIdx, immediatePreview, lastSimulated, (Boolean) flipState.getValue()
            );
        }
    }

    public static final Point2 getTextPosition(GameState gameState, int i) {
        // Returns null whenever the order, its region or its owning city is missing.
        LayoutEntry layoutEntryOrNull = (LayoutEntry) ListUtils.getOrNull(i, gameState.orders);
        if (layoutEntryOrNull == null) {
            return null;
        }
        int i2 = layoutEntryOrNull.areaIndex;
        if (i2 >= 0) {
            PageInfo pageInfoOrNull = (PageInfo) ListUtils.getOrNull(i2, gameState.regions);
            if (pageInfoOrNull != null) {
                // A region order is placed one unit past the region's x and y: a region at (4, 7)
                // gives (5, 8).
                return new Point2(pageInfoOrNull.x + 1.0f, pageInfoOrNull.y + 1.0f);
            }
            return null;
        }
        Fleet fleetOrNull = (Fleet) ListUtils.getOrNull(layoutEntryOrNull.ownerIndex, gameState.cities);
        if (fleetOrNull != null) {
            // An order with a negative areaIndex is placed from its owner city instead, offset by
            // half a unit: a city at (4, 7) gives (4.5, 7.5).
            return new Point2(fleetOrNull.x + 0.5f, fleetOrNull.y + 0.5f);
        }
        return null;
    }

    public static final Decoration getProgress(GameLoop gameLoop) {
        RegionData regionData = gameLoop.current;
        if (regionData == null) {
            return null;
        }
        // Elapsed time since lastNanos is divided by 3.3333334E7 and clamped to [0, 1]: about 16.7
        // ms gives 0.5, and anything past the divisor gives 1.
        return new Decoration(regionData, gameLoop.previous, MathUtil.clamp((System.nanoTime() - gameLoop.lastNanos) / 3.3333334E7f, 0.0f, 1.0f));
    }

    /**
     * Unchecked cast of the holder's value, so a value of another type throws ClassCastException
     * at this call rather than when it was stored.
     */
    public static final HistoryEntry readLayer(StateHolder layerState) {
        return (HistoryEntry) layerState.getValue();
    }

    /**
     * Switches the current category to one valid for the selected tool, then clears every preview
     * and drag holder so nothing from the previous category stays on the board.
     */
    public static final void selectCategory(
            ItemList2 drawCtx,
            boolean tools,
            StateHolder currentCategory,
            StateHolder previewUnits,
            StateHolder previewFailed,
            StateHolder previewEnd,
            StateHolder justReleased,
            StateHolder dragStart,
            StateHolder dragEnd,
            StateHolder dragActive,
            MapTool selected
    ) {
        // Before switching, the current kind is stored in drawCtx under its own tool, but only
        // when that tool differs from the selected one, so re-selecting the same tool leaves
        // drawCtx unchanged.
        if (((PlaceKind) currentCategory.getValue()).tool != selected) {
            drawCtx.put(((PlaceKind) currentCategory.getValue()).tool, (PlaceKind) currentCategory.getValue());
        }
        // A kind already stored for the selected tool wins, and a scan of KindLookup only happens
        // when none was stored.
        PlaceKind first = (PlaceKind) drawCtx.get(selected);
        if (first == null) {
            ArrayList kinds = KindLookup.kindsFor(selected, tools);
            int size = kinds.size();
            int index = 0;
            // Scans kinds in order and stops at the first whose flag matches the mode:
            // availableWithTools when tools is true, availableWithoutTools otherwise. For example,
            // kinds [A, B] with only B available in the mode end with first = B and index = 2.
            do {
                // Running past the end, including on an empty list, goes to throwNoSuchElement,
                // and the method returns without changing any state.
                if (index >= size) {
                    PieceFunction.throwNoSuchElement("Collection contains no element matching the predicate.");
                    return;
                }
                first = (PlaceKind) kinds.get(index);
                index++;
            } while (tools ? !first.availableWithTools : !first.availableWithoutTools);
        }
        // The new category is written before the resets, and the resets run for every switch, even
        // when the chosen kind is unchanged.
        currentCategory.setValue(first);
        previewUnits.setValue(null);
        previewFailed.setValue(null);
        setFlag(previewEnd, false);
        justReleased.setValue(null);
        dragStart.setValue(null);
        dragEnd.setValue(null);
        // The Inspect tool keeps dragActive as it is, and every other tool clears it.
        if (selected != MapTool.Inspect) {
            dragActive.setValue(null);
        }
    }

    public static final PlaceKind readIndustry(StateHolder currentIndustry) {
        return (PlaceKind) currentIndustry.getValue();
    }

    /**
     * Stores a new Timestamp that wraps time, not the raw long.
     */
    public static final void setTimestamp(StateHolder targetState, long time) {
        targetState.setValue(new Timestamp(time));
    }

    /**
     * Renders a settings section titled by formatWithArticle for the anchor and filled by
     * StatsComposable, which is built from the anchor's season, the locale tag, the map, the
     * anchor and both int arguments. When shouldExecute reports no relevant change in dirty, the
     * body is skipped and the earlier output stays.
     */
    public static final void IndustryChip(
            GameMap map,
            Anchor anchor,
            int imgSide,
            int imgW,
            ContentSlot3 spr,
            UiModifier context,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(-68675292);
        // dirty merges the caller's $changed with this call's own instance and equality checks on
        // map, anchor and context.
        int dirty = ($composer.changedInstance(map) ? 4 : 2) | $changed | ($composer.changedInstance(anchor) ? 32 : 16);
        // imgSide and imgW are compared here only when the caller's $changed has none of the
        // masked bits set for them.
        if (($changed & 384) == 0) {
            dirty |= $composer.changed(imgSide) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            dirty |= $composer.changed(imgW) ? 2048 : 1024;
        }

        dirty |= $composer.changed(context) ? 131072 : 65536;

        if ($composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            String localeTag = IntRangeFactory.currentLocaleTag($composer);
            // The season is looked up with anchor.seasonCode as the key into the scenario's
            // seasons, and is used only by the content lambda.
            ListNode season = (ListNode) map.scenario.seasons.get(anchor.seasonCode);
            String label = formatWithArticle(map, anchor, localeTag);
            // The content lambda is wrapped by composableLambda under a fixed key, and dirty is
            // shifted so the context bits line up with SettingsSection's parameter slot.
            SettingsComponentsKt.SettingsSection(
                    label,
                    spr,
                    context,
                    false,
                    ComposableLambdas.composableLambda(
                            1948991493,
                            new StatsComposable(season, localeTag, map, anchor, imgSide, imgW),
                            $composer
                    ),
                    $composer,
                    24624 | dirty >> 9 & 896,
                    8
            );
        } else {
            $composer.skipToGroupEnd();
        }

        // When endRestartGroup yields a scope, it gets an IndustryChipRecompose holding the same
        // arguments and the original $changed, so this call can be re-run by itself.
        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IndustryChipRecompose(map, anchor, imgSide, imgW, spr, context, $changed);
        }
    }

    /**
     * Shows the info panel for the cell at (stroke, board). Cells with an anchor go to
     * IndustryChip, and all others get a SettingsSection named by the first matching rule and
     * filled by TrainInfoContent.
     */
    public static final void PlaceLabel(
            GameMap map,
            int stroke,
            int board,
            Command onToggleCollapse,
            ContentSlot3 title,
            UiModifier onClick,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(13328941);
        int dirty = $changed | ($composer.changedInstance(map) ? 4 : 2) | ($composer.changed(stroke) ? 32 : 16)
                | ($composer.changed(board) ? 256 : 128) | ($composer.changedInstance(onToggleCollapse) ? 2048 : 1024)
                | ($composer.changed(onClick) ? 131072 : 65536);
        RecomposeScope scope;

        if ($composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            ColorPalette page = (ColorPalette) $composer.consume(AnyObject.LocalColors);
            // All cell facts are read from map once, up front, and passed into the content lambda.
            boolean isWater = map.isEmptySquare(stroke, board);
            int blockInfo = map.cellFlag(stroke, board);
            int idx = map.cellIndex(stroke, board);
            Anchor anchor = Geometry.anchorAt(map, idx);
            // In the anchor branch, stroke and board become IndustryChip's imgSide and imgW, and
            // dirty is shifted so each argument's bits sit at the callee's positions.
            if (anchor != null) {
                $composer.startReplaceableGroup(1945797280);
                IndustryChip(
                        map,
                        anchor,
                        stroke,
                        board,
                        title,
                        onClick,
                        $composer,
                        dirty & 14 | dirty << 3 & 896 | dirty << 3 & 7168 | 24576 | dirty & 458752
                );
                $composer.end(false);
                // This path returns early, so it closes the restart group and registers its own
                // PlaceLabelRecompose here. It passes a trailing byte of 0, while the normal end
                // passes 1.
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new PlaceLabelRecompose(map, stroke, board, onToggleCollapse, title, onClick, $changed, (byte) 0);
                }
                return;
            }

            // An empty group is opened and closed on the non-anchor path, so both paths place a
            // group here, each with its own key.
            $composer.startReplaceableGroup(1945878965);
            $composer.end(false);
            List firstNames = MapCapacity.resolveNames((NamedSetHolder) ProtocolConstants.primaryNames.getValue(), $composer);
            String localeTag = IntRangeFactory.currentLocaleTag($composer);
            List secondNames = MapCapacity.resolveNames((NamedSetHolder) ProtocolConstants.secondaryNames.getValue(), $composer);
            ArrayList priorityWeights = map.scenario.cellInfos;
            // cellSpec is the scenario CellInfo matching this cell's corner-weight index, and
            // nameInfo is the city entry matching its corner time. Either may be null, and only
            // cellSpec affects the name.
            CellInfo cellSpec = (CellInfo) Lists.findMatching(ComposeHelpers.toIndex(map.cornerWeights[idx]), priorityWeights);
            byte hasScenario = map.cellLevels[idx];
            ArrayList cityTimes = map.cities;
            NameEntry nameInfo = (NameEntry) Lists.findMatching(map.cornerTimes[idx], cityTimes);
            String name;
            // Name rules in priority order: scenario cell translation, blocked cell, route,
            // nonzero cell level, nonzero cell flag, empty square, then a default string. Each
            // branch sits in its own replaceable group with its own key.
            if (cellSpec != null) {
                $composer.startReplaceableGroup(-75764745);
                $composer.end(false);
                // The translation lookup falls back from the current locale tag to "en", and then
                // to cellSpec.fallback.
                name = (String) cellSpec.translations.get(localeTag);
                if (name == null) {
                    name = (String) cellSpec.translations.get("en");
                    if (name == null) {
                        name = cellSpec.fallback;
                    }
                }
            } else if (map.blockedCells.contains(idx)) {
                $composer.startReplaceableGroup(-75763214);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.gamma17.getValue(), $composer);
                $composer.end(false);
            } else if (map.routeTypes.containsKey(idx)) {
                $composer.startReplaceableGroup(-75760783);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.log9.getValue(), $composer);
                $composer.end(false);
            } else if (hasScenario != 0) {
                $composer.startReplaceableGroup(-75758873);
                // Bit 16 of the cell level chooses pluralLabel over defaultLabel.
                ResourceEntry name1 = (hasScenario & 16) != 0
                        ? (ResourceEntry) LabelStrings.pluralLabel.getValue()
                        : (ResourceEntry) Presets.defaultLabel.getValue();
                name = ComposeUiUtils.resolveStringResource(name1, $composer);
                $composer.end(false);
            } else if (blockInfo != 0) {
                $composer.startReplaceableGroup(-75755438);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.log20.getValue(), $composer);
                $composer.end(false);
            } else if (isWater) {
                $composer.startReplaceableGroup(-75753678);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.curve1.getValue(), $composer);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(-75751951);
                name = ComposeUiUtils.resolveStringResource((ResourceEntry) ColorSpaces.gamma28.getValue(), $composer);
                $composer.end(false);
            }

            SettingsComponentsKt.SettingsSection(
                    name,
                    title,
                    onClick,
                    false,
                    ComposableLambdas.composableLambda(
                            2030995726,
                            new TrainInfoContent(
                                    stroke,
                                    board,
                                    cellSpec,
                                    map,
                                    idx,
                                    isWater,
                                    hasScenario,
                                    firstNames,
                                    page,
                                    blockInfo,
                                    nameInfo,
                                    secondNames,
                                    onToggleCollapse
                            ),
                            $composer
                    ),
                    $composer,
                    24624 | dirty >> 9 & 896,
                    8
            );
        } else {
            $composer.skipToGroupEnd();
        }

        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Normal end of the call, registered with a trailing byte of 1 to tell it apart from the
        // anchor path's registration.
        scope.block = new PlaceLabelRecompose(map, stroke, board, onToggleCollapse, title, onClick, $changed, (byte) 1);
    }

    public static final String formatLabel(GameState gameState, LayoutEntry boardOrder, Composer composer) {
        String str;
        int i = boardOrder.areaIndex;
        int i2 = boardOrder.ownerIndex;
        int i3 = boardOrder.count;
        long j = boardOrder.seed;
        // Kinds 0, 1 and 2 show the seed with separators, while kind 3 and any other kind pass the
        // seed to formatDuration instead.
        String strFormatWithSeparators = Behaviors.formatWithSeparators(j);
        int i4 = boardOrder.kind;
        if (i4 == 0) {
            // On every branch, each b0 call here is matched by a p(false) call before the method
            // returns.
            composer.startReplaceGroup(276757789);
            String strResolveFormattedString = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelFive.getValue(), new Object[]{resolveName(gameState, i2), strFormatWithSeparators, Integer.valueOf(i3)}, composer);
            composer.end(false);
            return strResolveFormattedString;
        }
        if (i4 != 1) {
            if (i4 == 2) {
                composer.startReplaceGroup(276772623);
                String strResolveFormattedString2 = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelThree.getValue(), new Object[]{strFormatWithSeparators, resolveName(gameState, i2), resolveName(gameState, boardOrder.secondaryIndex), Integer.valueOf(i3)}, composer);
                composer.end(false);
                return strResolveFormattedString2;
            }
            if (i4 != 3) {
                composer.startReplaceGroup(276779066);
                String strResolveFormattedString3 = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelOne.getValue(), new Object[]{SettingsComponentsKt.formatDuration(j, composer), Integer.valueOf(i3)}, composer);
                composer.end(false);
                return strResolveFormattedString3;
            }
            composer.startReplaceGroup(276776409);
            String strResolveFormattedString4 = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelTwo.getValue(), new Object[]{SettingsComponentsKt.formatDuration(j, composer), Integer.valueOf(i3)}, composer);
            composer.end(false);
            return strResolveFormattedString4;
        }
        composer.startReplaceGroup(-10340428);
        List variantNames = Maps.resolveList((NamedSetHolder) ProtocolConstants.b2TypeF.getValue(), composer);
        int variant = boardOrder.variant;
        // A variant outside the list's range shows as an empty string instead of throwing.
        String str2 = (String) (variant >= 0 && variant < variantNames.size() ? variantNames.get(variant) : "");
        // For a region order the place is the region's name with its article, or empty if the
        // region is missing; otherwise it is the owner city's name.
        if (i >= 0) {
            composer.startReplaceGroup(-10213266);
            PageInfo pageInfoOrNull = (PageInfo) ListUtils.getOrNull(i, gameState.regions);
            if (pageInfoOrNull == null) {
                composer.startReplaceGroup(-10175013);
                composer.end(false);
                str = null;
            } else {
                composer.startReplaceGroup(-10175012);
                str = formatWithArticle(gameState, pageInfoOrNull, MathUtil.currentLocale(composer));
                composer.end(false);
            }
            if (str == null) {
                str = "";
            }
            composer.end(false);
        } else {
            composer.startReplaceGroup(276768291);
            composer.end(false);
            str = resolveName(gameState, i2);
        }
        String strResolveFormattedString5 = ComposeUiUtils.resolveFormattedString((StringResource) Presets.labelFour.getValue(), new Object[]{strFormatWithSeparators, str2, str, Integer.valueOf(i3)}, composer);
        composer.end(false);
        return strResolveFormattedString5;
    }

    public static final String resolveName(GameState gameState, int i) {
        String name;
        Fleet fleetOrNull = (Fleet) ListUtils.getOrNull(i, gameState.cities);
        // Gives an empty string when the index has no city or the city's name is null.
        return (fleetOrNull == null || (name = fleetOrNull.name) == null) ? "" : name;
    }

    public static final String formatWithArticle(GameState gameState, PageInfo pageInfo, String str) {
        int i2 = pageInfo.kind;
        int i3 = pageInfo.group;
        ArrayList list = gameState.regions;
        Character firstChar = null;
        int i4;
        // An empty region list leaves the count at 0.
        if (list != null && list.isEmpty()) {
            i4 = 0;
        } else {
            int size = list.size();
            i4 = 0;
            int index = 0;
            // counts the earlier regions of the same group and kind
            while (index < size) {
                PageInfo pageInfo2 = (PageInfo) list.get(index);
                index++;
                // The overflow check throws instead of letting the count wrap to a negative
                // number.
                if (pageInfo2.order < pageInfo.order && pageInfo2.group == i3 && pageInfo2.kind == i2 && ++i4 < 0) {
                    Collections2.throwOverflow();
                    throw null;
                }
            }
        }
        // i5 is the ordinal of this region within its group and kind: with two earlier matches it
        // is 3, and the suffix is built by repeating a space 3 times, while the first region gets
        // no suffix.
        int i5 = i4 + 1;
        String suffix;
        if (i5 > 1) {
            suffix = StringBuilderCompat.repeat(" ", i5);
        } else {
            suffix = "";
        }
        // The terrain is picked by the region's group and the owner city by its kind, so kind
        // serves as a city index here.
        String localized = ((Terrain) gameState.scenario.terrains.get(i3)).localize(str);
        Fleet fleetOrNull = (Fleet) ListUtils.getOrNull(i2, gameState.cities);
        if (fleetOrNull != null) {
            String name = fleetOrNull.name;
            if (name != null) {
                // Outside "fr" the owner name comes before the terrain word; for "fr" the terrain
                // comes first, joined by " d'" when the name's lowercased first letter is in the
                // listed set and by " de " otherwise, and an empty name takes " de ".
                if (!str.equals("fr")) {
                    return new StringBuilder(name).append(" ").append(localized).append(suffix).toString();
                }
                if (name.length() != 0) {
                    firstChar = name.charAt(0);
                }
                String str2 = "aeiouyhéèêàâîôû";
                return StringBuilderCompat.join(localized,
                        firstChar != null && Strings.contains(str2, Character.toLowerCase(firstChar.charValue())) ? " d'" : " de ", name).concat(suffix);
            }
        }
        // If there is no owner city or its name is null, only the terrain word and the suffix are
        // returned.
        return localized.concat(suffix);
    }

    public static final ActionState resolveItem(GameState gameState, BoardTarget boardTarget) {
        int i;
        List companies = gameState.companies;
        int i2 = boardTarget.index;
        switch (boardTarget.kind) {
            case 13:
                ChapterEntry chapterEntryOrNull = (ChapterEntry) ListUtils.getOrNull(i2, gameState.vehicles);
                // Kinds 13, 21 and 26 first resolve a company index through another list, using -1
                // when that lookup finds nothing, and share the final lookup after the switch.
                i = chapterEntryOrNull != null ? chapterEntryOrNull.index : -1;
                break;
            case 14:
            case 15:
            case 17:
            case 19:
            case 20:
                return (ActionState) ListUtils.getOrNull(i2, companies);
            case 16:
                // Kind 16 keeps the company index above the low 8 bits: an index of 0x0305 selects
                // company 3.
                return (ActionState) ListUtils.getOrNull(i2 >> 8, companies);
            case 18:
            case 22:
            case 23:
            case 24:
            case 25:
            default:
                return null;
            case 21:
                LayoutEntry boardOrder2 = (LayoutEntry) ListUtils.getOrNull(i2, gameState.orders);
                i = boardOrder2 != null ? boardOrder2.entryIndex : -1;
                break;
            case 26:
                CellRange cellRange = ShapeFinder.findRange(gameState, i2);
                // Kind 26 uses the company of the first stop in the range that ShapeFinder finds
                // for this index.
                Stop stopFirstOrNull = cellRange != null ? (Stop) ListUtils.firstOrNull(cellRange.stops) : null;
                i = stopFirstOrNull != null ? stopFirstOrNull.companyIndex : -1;
                break;
        }
        return (ActionState) ListUtils.getOrNull(i, companies);
    }

    /**
     * The six place kinds grouped here, built once at class load with SetUtils.setOf.
     */
    public static final Set PlaceKinds = SetUtils.setOf(new PlaceKind[]{
            PlaceKind.Farm, PlaceKind.Mine, PlaceKind.Forest,
            PlaceKind.OilRig, PlaceKind.Bank, PlaceKind.PlaceIndustry
    });

    public static final List chipKeys;
}
