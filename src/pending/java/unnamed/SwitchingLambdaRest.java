package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The first commit's SwitchingLambda bodies that nothing creates yet and whose classes the build doesn't
 * have (another version's settings pages, board pickers, menus, panes, font lookup and row scopes). Each
 * case moves back once its classes exist; until then SwitchingLambda takes only kind 6. Kinds 2, 7 and
 * 12 are made only by TrainScreenContent, DetailsContent and SelectionPanelContent, which nothing live
 * creates. It also holds Effect's restart form, as Effect stays out (built once under another name).
 */
public final class SwitchingLambdaRest implements ContentFn3, ComposeFunction {
  public final byte kind;
  public final Object firstCapture;
  public final Object secondCapture;

  /** The composable lambda a restart block (Effect.invokeTwo's) composes again; null for the kinds. */
  public final Effect effect;
  public final int changed;

  public SwitchingLambdaRest(Object firstCapture, Object secondCapture, byte kind) {
    this.kind = kind;
    this.firstCapture = firstCapture;
    this.secondCapture = secondCapture;
    this.effect = null;
    this.changed = 0;
  }

  /** Effect.invokeTwo's restart block: the same two arguments again, with the captured flags forced. */
  public SwitchingLambdaRest(Effect effect, Object firstCapture, Object secondCapture, int changed) {
    this.kind = -1;
    this.effect = effect;
    this.firstCapture = firstCapture;
    this.secondCapture = secondCapture;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    return this.effect.invokeTwo(this.firstCapture, this.secondCapture, (Composer) composer,
        ComposerUtil.updateChangedFlags(this.changed | 1));
  }

  /**
   * Adds a FontSpan covering [start, end) to the captured Spannable. Missing attributes use
   * defaults: weight NORMAL, font style 0, synthesis 65535.
   */
  private Object applyTypefaceSpan(Object p1, Object p2, Object p3) {
    final var styleSpan = (Spannable) firstCapture;
    final var requester = (SwitchAction) secondCapture;
    final var source = (SpanStyleData) p1;
    final int start = (Integer) p2;
    final int end = (Integer) p3;
    final var targetFamily = source.fontFamily;
    final var targetWeight = source.weight != null ? source.weight : TextWeight.NORMAL;
    final var targetStyle = source.fontStyle != null ? source.fontStyle.value : 0;
    final var targetSynthesis = source.fontSynthesis != null ? source.fontSynthesis.value : 65535;
    final var helper = (HashState) requester.target;
    final var request = ((FontLookup) helper.mapper).lookup(targetFamily, targetWeight, targetStyle, targetSynthesis);
    Typeface resolvedTypeface;
    // When the lookup gives anything other than a FoundResult, that result becomes a new cache
    // entry linked in front of the previous one. The typeface is then read from the new head, so
    // its value must be a Typeface.
    if (!(request instanceof FoundResult)) {
      final var estimate = request;
      helper.cache = new CacheEntry(estimate, helper.cache);
      resolvedTypeface = (Typeface) helper.cache.value;
    } else {
      resolvedTypeface = (Typeface) ((FoundResult) request).value;
    }
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the span.
    styleSpan.setSpan(new FontSpan(resolvedTypeface, (byte) 1), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return UnitResult.INSTANCE;
  }

  @Override
  public final Object invoke(Object t0, Object t1, Object t2) {
    switch(kind) {
      case 0: {
        final var labelTemplates = (ArrayList) firstCapture;
        final var activeState = (Value) secondCapture;
        final var $this$TrackBuilder = (VectorScaler) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        // If the caller left the receiver's bits (1 and 2) unset, they are filled from the
        // composer: 4 when the receiver differs from last time, 2 when it matches. For example,
        // $changed = 0 with an unchanged receiver becomes 2. 0x13 & 2 is 2, not 18, so the second
        // shouldExecute argument stays true; it is false only when bit 4 and the "same" value 2
        // are both present and bit 0 is clear.
        if ((6 & $changed) == 0) {
          $changed |= $composer.changed($this$TrackBuilder) ? 4 : 2;
        }
        // When shouldExecute returns false, the whole group is skipped with skipToGroupEnd, and no
        // remembered slot below is read on that pass.
        if (!$composer.shouldExecute(1 & $changed, (0x13 & $changed) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          final var label = ComposerUtil.resolveString((StringResource) IconResources.label.getValue(), $composer);
          final var isActive = activeState.getIndex() == 0;
          // Created only on the first composition and reused afterwards. The callback keeps the
          // activeState captured at that time.
          var setOne = $composer.rememberedValue();
          if (setOne == Composer.EMPTY) {
            setOne = new ValueCallback(activeState, (byte) 0);
            $composer.updateRememberedValue(setOne);
          }
          // Keeps only the receiver's 3-bit field (bits 1 to 3). drawSwitch takes the receiver as
          // its first argument, so the field passes through unshifted.
          final var changedMask = $changed & 14;
          // 0x6030 sets bits 4 to 5 and 13 to 14, the fields of the second argument (the constant
          // icon) and the fifth (the remembered callback).
          DurationFormatKt.drawSwitch($this$TrackBuilder, Series.TrackAuto, label, isActive,
                  (ContentSlot3) setOne, $composer, changedMask | 0x6030);
          final var orderedTrackIds = TrackBuilder.ids;
          final var count = orderedTrackIds.length;
          // Each pass reads one remembered slot, in loop order. labelTemplates and
          // TrackBuilder.icons must hold at least as many entries as TrackBuilder.ids, or get(i)
          // throws.
          for (int i = 0; i < count; ++i) {
            final var idx = orderedTrackIds[i];
            final var optionIcon = (Series) TrackBuilder.icons.get(i);
            final var label1 = (String) labelTemplates.get(i);
            final var trackSelect = activeState.getIndex() == idx;
            final var componentOption = $composer.changed(idx);
            var exlComponent = $composer.rememberedValue();
            // The callback is rebuilt when this position's id differs from the previous
            // composition, or on first use.
            if (componentOption || exlComponent == Composer.EMPTY) {
              exlComponent = new ToolCallback(idx, activeState, (byte) 0);
              $composer.updateRememberedValue(exlComponent);
            }
            DurationFormatKt.drawSwitch($this$TrackBuilder, optionIcon, label1, trackSelect,
                    (ContentSlot3) exlComponent, $composer, changedMask);
          }
        }
        return UnitResult.INSTANCE;
      }
      case 1: {
        final var labelTemplates = (List) firstCapture;
        final var activeState = (Value) secondCapture;
        final var $this$BoardManager = (VectorScaler) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        if ((6 & $changed) == 0) {
          $changed |= $composer.changed($this$BoardManager) ? 4 : 2;
        }
        if (!$composer.shouldExecute(1 & $changed, (0x13 & $changed) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          // Always draws exactly five boards, so BoardHelpers.entries must have at least five
          // items. Labels beyond labelTemplates' size become the empty string rather than
          // throwing.
          for (var boardIndex = 0; boardIndex < 5; boardIndex++) {
            final var icon = (Series) BoardHelpers.entries.get(boardIndex);
            final var label = (String) (boardIndex >= 0 && boardIndex < labelTemplates.size()
                    ? labelTemplates.get(boardIndex)
                    : "");
            final var isActive = activeState.getIndex() == boardIndex;
            final var changedBoard = $composer.changed(boardIndex);
            var exlBoard = $composer.rememberedValue();
            if (changedBoard || exlBoard == Composer.EMPTY) {
              exlBoard = new ToolCallback(boardIndex, activeState, (byte) 1);
              $composer.updateRememberedValue(exlBoard);
            }
            DurationFormatKt.drawSwitch($this$BoardManager, icon, label, isActive, (ContentSlot3) exlBoard, $composer,
                    $changed & 14);
          }
        }
        return UnitResult.INSTANCE;
      }
      case 2: {
        final var scoreData = (Callbacks) firstCapture;
        final var scoreRecord = (Game) secondCapture;
        final var $this$BoardRow = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        var $dirty = $changed;
        if ((6 & $changed) == 0) {
          $dirty = $changed | ($composer.changed($this$BoardRow) ? 4 : 2);
        }
        if (!$composer.shouldExecute(1 & $dirty, (0x13 & $dirty) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          final var boardScore = scoreData.lookup(scoreRecord.id);
          final var highlightWinner = false;
          // ScoreBar takes the receiver as its second argument, so its field moves from bits 1 to
          // 3 into bits 4 to 6 (mask 112). For example, $dirty = 4 gives 32.
          Renderer.ScoreBar(boardScore, $this$BoardRow, highlightWinner, $composer, ($dirty << 3) & 112, 4);
        }
        return UnitResult.INSTANCE;
      }
      case 3: {
        final var layoutCommand = (Command) firstCapture;
        final var menuColors = (MenuColors) secondCapture;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        // With no receiver to check, only bit 0 and bit 4 are tested, against 16.
        if (!$composer.shouldExecute(1 & $changed, (0x11 & $changed) != 16)) {
          $composer.skipToGroupEnd();
        } else {
          var orderedGroup = $composer.rememberedValue();
          if (orderedGroup == Composer.EMPTY) {
            orderedGroup = new ContentGroup();
            $composer.updateRememberedValue(orderedGroup);
          }
          final var group = (ContentGroup) orderedGroup;
          // The group is remembered across compositions, so its children are cleared before
          // layoutCommand refills them. Otherwise each recomposition would append duplicates.
          group.children.clear();
          layoutCommand.invoke(group);
          group.Content(menuColors, $composer, 0);
        }
        return UnitResult.INSTANCE;
      }
      case 4: {
        final var scoreStats = (ArrayList) firstCapture;
        final var statsTheme = (Palette) secondCapture;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        if (!$composer.shouldExecute(1 & $changed, (0x11 & $changed) != 16)) {
          $composer.skipToGroupEnd();
        } else {
          final var size = scoreStats.size();
          int index = 0;
          while (index < size) {
            final var entry = (Pair2) scoreStats.get(index);
            index++;
            final var entityIndex = ((Number) entry.first).intValue();
            final var entityScore = ((Number) entry.second).intValue();
            final var scorePadding = Colors.rowCenterAlignment;
            final var columnSpacing = new Logger((byte) 2);
            final var setTwo = SurfaceFactory.create(new SpacedArrangement(2.0F, true, columnSpacing), scorePadding,
                    $composer, 54);
            final var hashValue = Long.hashCode($composer.compoundKeyHash);
            final var viewComp = $composer.currentCompositionLocalMap();
            final var entryComponent = Launcher.remember($composer, EmptyModifierChain.INSTANCE);
            // Starts the row's layout node. A new node is created only while inserting; otherwise
            // the existing node is reused. The updates below must follow in this order, and
            // endGroup(true) closes the node.
            $composer.startReusableNode();
            if ($composer.inserting) {
              $composer.createNode(LayoutNodes.FACTORY);
            } else {
              $composer.useNode();
            }
            NodeUpdater.set(Colors.setMeasurePolicy, $composer, setTwo);
            NodeUpdater.set(Colors.setLocalScope, $composer, viewComp);
            NodeUpdater.set(Colors.setKeyHash, $composer, hashValue);
            NodeUpdater.reconcile($composer, Colors.keyHashUpdater);
            NodeUpdater.set(Colors.setModifier, $composer, entryComponent);
            Renderer.CategoryBadge(entityIndex, 0, $composer, null);
            TextRenderer.styledText(ComposeUtils.formatNumber(entityScore), null, statsTheme.text, 0L, null, null,
                    null, 0L, null, 0L, 0, false, 1, 0, null, Fonts.caption, $composer, 0, 12607488, 114682);
            $composer.end(true);
          }
        }
        return UnitResult.INSTANCE;
      }
      case 5: {
        final var rowData = (List<Choice>) firstCapture;
        final var rowTheme = (Palette) secondCapture;
        final var $this$BoardRow = (WindowInfo) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        var $dirty = $changed;
        if ((6 & $changed) == 0) {
          $dirty = $changed | ($composer.changed($this$BoardRow) ? 4 : 2);
        }
        if (!$composer.shouldExecute(1 & $dirty, (0x13 & $dirty) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          // Widths of 500 or more count as wide and cap the column at 480. Narrower windows use no
          // width limit.
          final var wide = DimensionsHolder.compare($this$BoardRow.getWidth(), 500.0F) >= 0;
          final var widthLimit = wide
                  ? Sizes.widthIn(EmptyModifierChain.INSTANCE, 0.0F, 480.0F, 1)
                  : EmptyModifierChain.INSTANCE;
          final var weight = PackedValues.withScroll(
                  Sizes.fillWidth(EmptyModifierChain.INSTANCE, 1.0F).then(widthLimit),
                  PackedValues.currentInsets($composer), 6);
          final var columnSpacing = new Logger((byte) 2);
          final var setTwo = SurfaceKt.createSurface(new SpacedArrangement(8.0F, true, columnSpacing),
                  Colors.columnStartAlignment, $composer, 6);
          final var hashValue = Long.hashCode($composer.compoundKeyHash);
          final var viewComp = $composer.currentCompositionLocalMap();
          final var entryComponent = Launcher.remember($composer, weight);
          $composer.startReusableNode();
          if ($composer.inserting) {
            $composer.createNode(LayoutNodes.FACTORY);
          } else {
            $composer.useNode();
          }
          NodeUpdater.set(Colors.setMeasurePolicy, $composer, setTwo);
          NodeUpdater.set(Colors.setLocalScope, $composer, viewComp);
          NodeUpdater.set(Colors.setKeyHash, $composer, hashValue);
          NodeUpdater.reconcile($composer, Colors.keyHashUpdater);
          NodeUpdater.set(Colors.setModifier, $composer, entryComponent);
          // Both branches open a replaceable group with a distinct key, so the empty-text call
          // keeps its own slot identity, and the single endGroup below closes whichever one was
          // opened.
          if (rowData.isEmpty()) {
            $composer.startReplaceableGroup(1559573051);
            final var label = ComposerUtil.resolveString((StringResource) DayStrings.emptyText.getValue(), $composer);
            TextRenderer.styledText(label, null, rowTheme.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, Fonts.body, $composer, 0, 12582912, 131066);
          } else {
            $composer.startReplaceableGroup(1102202168);
          }
          $composer.end(false);
          $composer.startReplaceableGroup(1559577598);
          for (final var choice : rowData) {
            final var colorIndex = choice.colorIndex;
            final var label = choice.label;
            final var status = choice.status;
            final long textColor;
            // A negative colorIndex falls back to the dim theme colour.
            if (colorIndex >= 0) {
              textColor = BoardUtils.selectTrack(colorIndex);
            } else {
              textColor = rowTheme.textDim;
            }
            // Any nonzero status replaces the row with a status line: 1 uses statusFirst, 2 uses
            // statusSecond, anything else statusDefault. The label is filled into the format and
            // the detail is not shown.
            if (status != 0) {
              $composer.startReplaceableGroup(1102425864);
              final var format = status != 1
                      ? status != 2
                              ? (StringResource) ThemeStyles.statusDefault.getValue()
                              : (StringResource) ThemeStyles.statusSecond.getValue()
                      : (StringResource) ThemeStyles.statusFirst.getValue();
              TextRenderer.styledText(ComposerUtil.resolveFormat(format, new Object[]{label}, $composer), null,
                      rowTheme.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body,
                      $composer, 0, 12582912, 131066);
              $composer.end(false);
              continue;
            }
            // Wide layout: a row with the bold label padded to 112 and the detail filling the
            // remaining width. endGroup(true) closes the row node before endGroup(false) closes
            // the replaceable group.
            if (wide) {
              $composer.startReplaceableGroup(1559597675);
              final var rowSpacing = new Logger((byte) 2);
              final var rowPolicy = SurfaceFactory.create(new SpacedArrangement(12.0F, true, rowSpacing),
                      Colors.rowTopAlignment, $composer, 6);
              final var rowHash = Long.hashCode($composer.compoundKeyHash);
              final var rowScope = $composer.currentCompositionLocalMap();
              final var rowModifier = Launcher.remember($composer, EmptyModifierChain.INSTANCE);
              $composer.startReusableNode();
              if ($composer.inserting) {
                $composer.createNode(LayoutNodes.FACTORY);
              } else {
                $composer.useNode();
              }
              NodeUpdater.set(Colors.setMeasurePolicy, $composer, rowPolicy);
              NodeUpdater.set(Colors.setLocalScope, $composer, rowScope);
              NodeUpdater.set(Colors.setKeyHash, $composer, rowHash);
              NodeUpdater.reconcile($composer, Colors.keyHashUpdater);
              NodeUpdater.set(Colors.setModifier, $composer, rowModifier);
              TextRenderer.styledText(choice.label, Sizes.padded(EmptyModifierChain.INSTANCE, 112.0F), textColor, 0L,
                      null, TextWeight.STRONG, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, $composer,
                      1572912, 12582912, 131000);
              TextRenderer.styledText(choice.detail, new FractionSize(1.0F, true), rowTheme.text, 0L, null, null,
                      null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, $composer, 0, 12582912, 131064);
              $composer.end(true);
              $composer.end(false);
              continue;
            }
            $composer.startReplaceableGroup(1559610077);
            final var builder = new StyledTextBuilder();
            final var style = new SpanStyleData(textColor, 0L, TextWeight.STRONG, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, 65530);
            final var text = builder.text;
            // The style range opens at the builder's current end, so it covers only the label
            // appended next.
            final var range = new StyleRange(style, text.length(), 0, 12);
            final var styles = builder.styles;
            styles.add(range);
            builder.openStyles.add(range);
            final var styleIndex = styles.size() - 1;
            StringBuilder appended;
            // The finally pops the bold style even if the append throws, so the style stack stays
            // balanced.
            try {
              appended = text.append(label);
            } finally {
              builder.pop(styleIndex);
            }
            // Appended after the pop, so the two spaces and the detail use the default text
            // colour.
            appended.append("  ").append(choice.detail);
            TextRenderer.annotatedText(builder.build(), null, rowTheme.text, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    Fonts.body, $composer, 0);
            $composer.end(false);
          }
          // Closes the loop's replaceable group, then the column node.
          $composer.end(false);
          $composer.end(true);
        }
        return UnitResult.INSTANCE;
      }
      case 7: {
        final var texts = (PluralFormatter) firstCapture;
        final var viewCommand = (Value) secondCapture;
        final var $this$ViewPicker = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        if ((6 & $changed) == 0) {
          $changed |= $composer.changed($this$ViewPicker) ? 4 : 2;
        }
        if (!$composer.shouldExecute(1 & $changed, (0x13 & $changed) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          String label;
          // A negative index shows the default label. Both branches open and close a group with
          // distinct keys. The non-negative branch closes its group before getLabel, which takes
          // no composer.
          if (viewCommand.getIndex() < 0) {
            $composer.startReplaceableGroup(1577292516);
            label = ComposerUtil.resolveString((StringResource) Labels.defaultLabel.getValue(), $composer);
            $composer.end(false);
          } else {
            $composer.startReplaceableGroup(1577293965);
            $composer.end(false);
            label = texts.getLabel(viewCommand.getIndex());
          }
          final var primaryLabel = label;
          final var secondaryLabel = ComposerUtil.resolveString((StringResource) Labels.pickerLabel.getValue(), $composer);
          // The picker rows are -1 followed by 0 up to n-1, where n is the number of LocalParams
          // entries. For example, n = 3 gives [-1, 0, 1, 2]; the -1 row matches the default-label
          // case above.
          final var rows = CollectionUtils.plus(Launcher.listOf(-1),
                  RangeUtils.until(0,
                          ((ParamTable) $composer.consume(DistanceFormatKt.LocalParams)).entries.size()));
          final var slot410 = new LabelResolver(texts, (byte) 7);
          final var warlockActions = viewCommand.getIndex();
          final var panelIcon$iv = $composer.changed(viewCommand);
          var slot43 = $composer.rememberedValue();
          if (panelIcon$iv || slot43 == Composer.EMPTY) {
            slot43 = new Provider(viewCommand, (byte) 11);
            $composer.updateRememberedValue(slot43);
          }
          // The receiver is the fourth argument, so its field moves from bits 1 to 3 into bits 10
          // to 12 (mask 7168); $changed = 4 gives 2048. 0x180 sets bits 7 to 8, the field of the
          // third argument, which is a constant.
          GoRules.drawStatusBar(primaryLabel, secondaryLabel, Series.Package, $this$ViewPicker, rows, slot410,
                  warlockActions, null, (Command) slot43, $composer, (($changed << 9) & 7168) | 0x180, 128);
        }
        return UnitResult.INSTANCE;
      }
      case 8: {
        final var menuState = (MenuEvent) firstCapture;
        final var menuData = (PackLink) secondCapture;
        final var $this$BoardPicker = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        if ((6 & $changed) == 0) {
          $changed |= $composer.changed($this$BoardPicker) ? 4 : 2;
        }
        if (!$composer.shouldExecute(1 & $changed, (0x13 & $changed) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          final var title = menuState.title;
          final var prompt = menuData.label;
          // A null prompt gives an empty option list rather than a list holding null.
          final List modifier$iv = prompt != null ? Launcher.listOf(prompt) : EmptyLists.EMPTY;
          BoardUtils.renderPicker(title, modifier$iv, 3, $this$BoardPicker, $composer,
                  (($changed << 9) & 7168) | 0x180);
        }
        return UnitResult.INSTANCE;
      }
      case 9: {
        final var spriteCache = (PackSprites) firstCapture;
        final var menuState = (MenuEvent) secondCapture;
        final var $this$BoardPicker = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        if ((6 & $changed) == 0) {
          $changed |= $composer.changed($this$BoardPicker) ? 4 : 2;
        }
        if (!$composer.shouldExecute(1 & $changed, (0x13 & $changed) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          final Map spriteMap = spriteCache.spriteMap;
          // A null sprite map is treated as empty. With no values, the fallback list is shown
          // instead, with null also read as empty.
          final List paletteKeys = ListUtils.toList((Iterable) (spriteMap == null ? EmptyAlignments.EMPTY : spriteMap).values());
          if (paletteKeys.isEmpty()) {
            $composer.startReplaceableGroup(1006683744);
            final List fallback = spriteCache.fallbackList;
            Renderer.SizeTagRow(CollectionUtils.toMutableList(fallback != null ? fallback : EmptyList.INSTANCE),
                    $this$BoardPicker, $composer, ($changed << 3) & 112);
            $composer.end(false);
          } else {
            $composer.startReplaceableGroup(1006685495);
            final var title = menuState.title;
            BoardUtils.renderPicker(title, paletteKeys, 3, $this$BoardPicker, $composer,
                    (($changed << 9) & 7168) | 0x180);
            $composer.end(false);
          }
        }
        return UnitResult.INSTANCE;
      }
      case 10: {
        final var spriteMenuState = (MenuEvent) firstCapture;
        final var spritePacks = (SpritePair) secondCapture;
        final var $this$PaletteSelector = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        var $dirty = $changed;
        if ((6 & $changed) == 0) {
          $dirty = $changed | ($composer.changed($this$PaletteSelector) ? 4 : 2);
        }
        if (!$composer.shouldExecute(1 & $dirty, (0x13 & $dirty) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          final var title = spriteMenuState.title;
          final var route = spritePacks.route;
          final List routes = route != null ? Launcher.listOf(route) : EmptyLists.EMPTY;
          BoardUtils.renderPicker(title, routes, 2, $this$PaletteSelector, $composer,
                  (($dirty << 9) & 7168) | 0x180);
        }
        return UnitResult.INSTANCE;
      }
      case 12: {
        final var leftState = (StateHolder) firstCapture;
        final var rightState = (StateHolder) secondCapture;
        final var $this$WorldPicker = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        var $dirty = $changed;
        if ((6 & $changed) == 0) {
          $dirty = $changed | ($composer.changed($this$WorldPicker) ? 4 : 2);
        }
        if (!$composer.shouldExecute(1 & $dirty, (0x13 & $dirty) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          final var keyedState = ComposerUtil.resolveString((StringResource) Texts.toggleLabel.getValue(), $composer);
          // Enabled only when both states hold true. Both values are unboxed, so a null value
          // would throw.
          final boolean enabled = (Boolean) leftState.getValue() && (Boolean) rightState.getValue();
          var slot23 = $composer.rememberedValue();
          if (slot23 == Composer.EMPTY) {
            slot23 = new StateAction(leftState, (byte) 26);
            $composer.updateRememberedValue(slot23);
          }
          // The receiver is the third argument, so its field moves into bits 7 to 9 (0x380). 0xc00
          // marks the fourth argument's field, the remembered command.
          UiComponents.renderToggleItem(keyedState, enabled, $this$WorldPicker, (Command) slot23, $composer,
                  (($dirty << 6) & 0x380) | 0xc00);
        }
        return UnitResult.INSTANCE;
      }
      case 13: {
        final var forwarded = (StateHolder) firstCapture;
        final var viewAction = (ControllerHolder) secondCapture;
        final var $this$SlotPicker = (WindowInfo) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        var $dirty = $changed;
        if ((6 & $changed) == 0) {
          $dirty = $changed | ($composer.changed($this$SlotPicker) ? 4 : 2);
        }
        if (!$composer.shouldExecute(1 & $dirty, (0x13 & $dirty) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          final var height = $this$SlotPicker.getHeight();
          // The content height is capped at 400. A shorter window keeps its own height.
          final var range$iv = (DimensionsHolder) ComposeUtils3.minOf(new DimensionsHolder(height),
                  new DimensionsHolder(400.0F));
          final var size$iv = Sizes.fillSize(EmptyModifierChain.INSTANCE, range$iv.value);
          // Widths of 620 or more use a row: a fixed 140-wide pane beside a pane filling the rest.
          // Narrower widths use a column: a selectable list above a full-width pane.
          if (DimensionsHolder.compare($this$SlotPicker.getWidth(), 620.0F) >= 0) {
            $composer.startReplaceableGroup(-1721572694);
            final var slot61 = new Logger((byte) 2);
            final var anchorBand$iv = SurfaceFactory.create(new SpacedArrangement(20.0F, true, slot61),
                    Colors.rowTopAlignment, $composer, 6);
            final var slot21 = Long.hashCode($composer.compoundKeyHash);
            final var slot18 = $composer.currentCompositionLocalMap();
            final var slot14 = Launcher.remember($composer, size$iv);
            $composer.startReusableNode();
            if ($composer.inserting) {
              $composer.createNode(LayoutNodes.FACTORY);
            } else {
              $composer.useNode();
            }
            NodeUpdater.set(Colors.setMeasurePolicy, $composer, anchorBand$iv);
            NodeUpdater.set(Colors.setLocalScope, $composer, slot18);
            NodeUpdater.set(Colors.setKeyHash, $composer, slot21);
            NodeUpdater.reconcile($composer, Colors.keyHashUpdater);
            NodeUpdater.set(Colors.setModifier, $composer, slot14);
            UiComponents.renderPane(Sizes.padded(EmptyModifierChain.INSTANCE, 140.0F),
                    ComposableLambdas.rememberComposableLambda(-304486987, new PaneContent(forwarded, (byte) 5), $composer), $composer, 54);
            // Keyed by the current state value, so the pane's composition moves with that value.
            // The three endGroup calls close the movable group, the node and the replaceable
            // group, in reverse of their start order.
            $composer.startMovableGroup(-926816741, (StateValue) forwarded.getValue());
            UiComponents.renderPane(new FractionSize(1.0F, true),
                    ComposableLambdas.rememberComposableLambda(-1428331410, new IconContent2(viewAction, forwarded, (byte) 0), $composer),
                    $composer, 48);
            $composer.end(false);
            $composer.end(true);
            $composer.end(false);
          } else {
            $composer.startReplaceableGroup(-1720911061);
            final var slot61 = new Logger((byte) 2);
            final var anchorBand$iv2 = SurfaceKt.createSurface(new SpacedArrangement(10.0F, true, slot61),
                    Colors.columnStartAlignment, $composer, 6);
            final var slot21 = Long.hashCode($composer.compoundKeyHash);
            final var slot18 = $composer.currentCompositionLocalMap();
            final var slot14 = Launcher.remember($composer, size$iv);
            $composer.startReusableNode();
            if ($composer.inserting) {
              $composer.createNode(LayoutNodes.FACTORY);
            } else {
              $composer.useNode();
            }
            NodeUpdater.set(Colors.setMeasurePolicy, $composer, anchorBand$iv2);
            NodeUpdater.set(Colors.setLocalScope, $composer, slot18);
            NodeUpdater.set(Colors.setKeyHash, $composer, slot21);
            NodeUpdater.reconcile($composer, Colors.keyHashUpdater);
            NodeUpdater.set(Colors.setModifier, $composer, slot14);
            final var options = StateValue.DEFAULT;
            final var cacheKey = (StateValue) forwarded.getValue();
            final var resourceSwitch = new TextResourceSwitch((byte) 21);
            var slot37 = $composer.rememberedValue();
            if (slot37 == Composer.EMPTY) {
              slot37 = new StateAction(forwarded, (byte) 24);
              $composer.updateRememberedValue(slot37);
            }
            UiComponents.renderSelectableList(options, cacheKey, resourceSwitch, (Command) slot37, $composer, 3072);
            $composer.startMovableGroup(-814656796, (StateValue) forwarded.getValue());
            UiComponents.renderPane(Sizes.fillWidth(EmptyModifierChain.INSTANCE, 1.0F),
                    ComposableLambdas.rememberComposableLambda(-421944909, new IconContent2(viewAction, forwarded, (byte) 1), $composer),
                    $composer, 54);
            $composer.end(false);
            $composer.end(true);
            $composer.end(false);
          }
        }
        return UnitResult.INSTANCE;
      }
      case 14: {
        final var iconSlot = (ContentSlot3) firstCapture;
        final var pluralFormatter = (Command) secondCapture;
        final var $composer = (Composer) t1;
        $composer.startReplaceableGroup(759876635);
        var stateSlot = $composer.rememberedValue();
        if (stateSlot == Composer.EMPTY) {
          // The remembered values are read in a fixed order: lazy state, animation owner, launch
          // block, modifier factory. Reordering them would hand each one another's slot.
          stateSlot = LazyFactory.create(iconSlot);
          $composer.updateRememberedValue(stateSlot);
        }
        final var moneyDef = (ReadableState) stateSlot;
        var globalContext = $composer.rememberedValue();
        // The animation owner is built once, from the lazy state's value on the first composition,
        // and is not rebuilt when that value later changes.
        if (globalContext == Composer.EMPTY) {
          final var moneyDef$iv = (Duration2) moneyDef.getValue();
          final var packedValue = moneyDef$iv.packed;
          final var defaultSpec = Defaults.DefaultSpec;
          final var amountStr = Defaults.DefaultThreshold;
          final var entryChild2 = new Duration2(amountStr);
          globalContext = new AnimationOwner(moneyDef$iv, defaultSpec, entryChild2);
          $composer.updateRememberedValue(globalContext);
        }
        final var scope = (AnimationOwner) globalContext;
        final var block = $composer.changedInstance(scope);
        var written = $composer.rememberedValue();
        // The launch block is rebuilt when the owner instance changes. Effects.launched is keyed
        // on the Unit singleton, so that key never changes between compositions.
        if (block || written == Composer.EMPTY) {
          written = new SwitchingSuspendLambda(moneyDef, scope, null, (byte) 16);
          $composer.updateRememberedValue(written);
        }
        Effects.launched((SuspendBlock) written, $composer, UnitResult.INSTANCE);
        final var state = scope.state;
        final var stateChanged = $composer.changed(state);
        var factory = $composer.rememberedValue();
        if (stateChanged || factory == Composer.EMPTY) {
          factory = new StateModifier(state, (byte) 0);
          $composer.updateRememberedValue(factory);
        }
        // Unlike the other cases, this body returns the modifier built by the captured command,
        // not UnitResult.
        final var result = (ModifierChain) pluralFormatter.invoke((ContentSlot3) factory);
        $composer.end(false);
        return result;
      }
      case 15: {
        final var scoreData = (Callbacks) firstCapture;
        final var boardItem = (IndexHolder) secondCapture;
        final var $this$PlayerList = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        var $dirty = $changed;
        if ((6 & $changed) == 0) {
          $dirty = $changed | ($composer.changed($this$PlayerList) ? 4 : 2);
        }
        if (!$composer.shouldExecute(1 & $dirty, (0x13 & $dirty) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          final var boardScore = scoreData.lookup(boardItem.id);
          final var highlightWinner = false;
          Renderer.ScoreBar(boardScore, $this$PlayerList, highlightWinner, $composer, ($dirty << 3) & 112, 4);
        }
        return UnitResult.INSTANCE;
      }
      case 16:
        // Kind 16 builds a font span; t0 to t2 are the span style, start and end.
        return applyTypefaceSpan(t0, t1, t2);
      case 11: {
        final var squares = (WorldMap) firstCapture;
        final var keyed = (Keyed) secondCapture;
        final var $this$SteeringSquare = (ModifierChain) t0;
        final var $composer = (Composer) t1;
        int $changed = (Integer) t2;
        var $dirty = $changed;
        if ((6 & $changed) == 0) {
          $dirty = $changed | ($composer.changed($this$SteeringSquare) ? 4 : 2);
        }
        if (!$composer.shouldExecute(1 & $dirty, (0x13 & $dirty) != 18)) {
          $composer.skipToGroupEnd();
        } else {
          // keyed.index must be a valid position in squares.sourceData.items, or get throws.
          final var keyedMap = (Sheet) squares.sourceData.items.get(keyed.index);
          Renderer.ItemList(keyedMap, $this$SteeringSquare, $composer, ($dirty << 3) & 112);
        }
        return UnitResult.INSTANCE;
      }
      default: {
        final var cachedScope = (RefHolder) firstCapture;
        final var inputPipeline = (SharedFlowHolder) secondCapture;
        final var $composer = (Composer) t1;
        $composer.startReplaceableGroup(-102778667);
        var scopeSlot = $composer.rememberedValue();
        if (scopeSlot == Composer.EMPTY) {
          scopeSlot = Effects.rememberScope($composer);
          $composer.updateRememberedValue(scopeSlot);
        }
        final var ownedContext = (CoroutineScope) scopeSlot;
        var holder = $composer.rememberedValue();
        // The pending tap starts as a null mutable state created on the first composition. The
        // same state object goes to both the disposer and the gesture handler.
        if (holder == Composer.EMPTY) {
          holder = States.mutable(null);
          $composer.updateRememberedValue(holder);
        }
        final var pendingTap = (StateHolder) holder;
        final var latestScope = States.rememberUpdated(cachedScope, $composer);
        final var pipelineChanged = $composer.changed(inputPipeline);
        var disposer = $composer.rememberedValue();
        // The disposable action is rebuilt only when inputPipeline changes, so Effects.disposable
        // sees a new command whenever the pipeline does.
        if (pipelineChanged || disposer == Composer.EMPTY) {
          disposer = new DisposableAction(pendingTap, inputPipeline, (byte) 11);
          $composer.updateRememberedValue(disposer);
        }
        Effects.disposable(inputPipeline, (Command) disposer, $composer);
        // The non-short-circuit | makes all three changed() calls run on every pass. Each call
        // reads the composer's slot state, so || would skip calls on some passes and shift the
        // later remembered values out of order.
        final var handlerChanged = $composer.changedInstance(ownedContext) | $composer.changed(inputPipeline)
                | $composer.changed(latestScope);
        var handler = $composer.rememberedValue();
        if (handlerChanged || handler == Composer.EMPTY) {
          handler = new GestureHandler(ownedContext, pendingTap, inputPipeline, latestScope);
          $composer.updateRememberedValue(handler);
        }
        final var result = PointerInputs.attach(EmptyModifierChain.INSTANCE, inputPipeline,
                (PointerInputEventHandler) handler);
        $composer.end(false);
        return result;
      }
    }
  }
}
