/*
 * Composable body that shows four label/value rows for one entry: its duration looked up in
 * durations by the entry's id, its baseTime, and the two counts. Below them it can draw a
 * horizontal row holding up to two SettingsRow buttons. That row appears only when the entry is
 * the selected one, or when a toggle is shown or active. A remembered Boolean state picks the
 * toggle's label, and a remembered ToggleAction gathers the callbacks the toggle fires. Every
 * startReplaceGroup has a matching end on every path, so the composer's group structure stays the
 * same across recompositions.
 */
package unnamed;

import java.util.List;

public final class DetailRowContent implements ComposableLambda2 {
    public final long[] durations;
    public final ActionState entry;
    public final int firstCount;
    public final int secondCount;
    public final Colors colors;
    public final int selectedIndex;
    public final boolean showToggle;
    public final boolean toggleActive;
    public final ContentSlot3 onSelect;
    public final long requiredDuration;
    public final long availableDuration;
    public final Command onToggle;
    public final ContentSlot3 onToggleDone;

    public DetailRowContent(long[] durations, ActionState entry, int firstCount, int secondCount, Colors colors, int selectedIndex, boolean showToggle, boolean toggleActive, ContentSlot3 onSelect, long requiredDuration, long availableDuration, Command onToggle, ContentSlot3 onToggleDone) {
        this.durations = durations;
        this.entry = entry;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.colors = colors;
        this.selectedIndex = selectedIndex;
        this.showToggle = showToggle;
        this.toggleActive = toggleActive;
        this.onSelect = onSelect;
        this.requiredDuration = requiredDuration;
        this.availableDuration = availableDuration;
        this.onToggle = onToggle;
        this.onToggleDone = onToggleDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 must be an Integer holding the caller's change bits. A null or other type fails at
        // this cast or unboxing.
        int changed = ((Integer) obj2).intValue();
        Float two = Float.valueOf(2.0f);
        Float three = Float.valueOf(3.0f);
        // shouldExecute gets bit 0 and whether the low two bits differ from 2. For changed = 2 the
        // second argument is false; for 0, 1 or 3 it is true. If it returns false, the whole body
        // is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Pair2[] pairs = new Pair2[4];
            String entryLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) DetailStrings.entryDurationLabel.getValue(), composer);
            ActionState entry = this.entry;
            int index = entry.id;
            long[] durations = this.durations;
            String entryDuration = SettingsComponentsKt.formatDuration(durations[index], composer);
            pairs[0] = new Pair2(entryLabel, entryDuration);
            String stateLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) DetailStrings.stateDurationLabel.getValue(), composer);
            String stateDuration = SettingsComponentsKt.formatDuration(entry.baseTime, composer);
            pairs[1] = new Pair2(stateLabel, stateDuration);
            String firstLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) DetailStrings.firstCountLabel.getValue(), composer);
            String firstText = Behaviors.formatInt(this.firstCount);
            pairs[2] = new Pair2(firstLabel, firstText);
            String secondLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) DetailStrings.secondCountLabel.getValue(), composer);
            String secondText = Behaviors.formatInt(this.secondCount);
            pairs[3] = new Pair2(secondLabel, secondText);
            // Row order matters: the two tints and the four floats passed to WrapRows below line
            // up with these rows by position.
            List rows = CollectionUtils.listOf(pairs);
            long entryValue = durations[index];
            Colors colors = this.colors;
            // Negative durations are tinted with the theme's "bad" color
            Alpha entryTint = entryValue < 0L ? new Alpha(colors.bad) : null;
            Alpha stateTint = entry.baseTime < 0L ? new Alpha(colors.bad) : null;
            // A null tint leaves its row untinted. The floats 3, 3, 2, 2 go one per row, and 3120
            // is the change mask handed to WrapRows.
            ScoreRows.WrapRows(rows, 100.0f, CollectionUtils.listOf(new Alpha[]{entryTint, stateTint}), CollectionUtils.listOf(new Float[]{three, three, two, two}), composer, 3120);
            int selected = this.selectedIndex;
            // Example: id 2 with selectedIndex 2 makes isSelected true, so the select button is
            // drawn below.
            boolean isSelected = index == selected;
            boolean showToggle = this.showToggle;
            boolean toggleActive = this.toggleActive;
            // Even with nothing to show, an empty replace group is started and ended, so a group
            // still sits at this position in the slot table.
            if (!isSelected && !showToggle && !toggleActive) {
                composer.startReplaceGroup(512965395);
                composer.end(false);
            } else {
                composer.startReplaceGroup(293612485);
                UiModifier rowModifier = SizeModifiers.fillWidth(Identity.INSTANCE, 1.0f);
                HorizontalAlign horizontalAlign = LocalKeys.horizontalAlignment;
                // Children of the row are spaced 6f apart and aligned horizontally and vertically
                // by the two LocalKeys alignments.
                RowMeasurePolicy measurePolicy = LinearLayouts.measurePolicy(new SpacedAlignedArrangement(6.0f, true, new AlignmentArrangement(horizontalAlign)), LocalKeys.verticalAlignment, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                UiModifier materialized = Geometry.materialize(composer, rowModifier);
                // The node is created when the composer is inserting and reused otherwise. The
                // updateNode calls then write the measure policy, locals, key hash and modifier
                // onto that node.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(TreeNode.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Require.updateNode(LocalKeys.setMeasurePolicy, composer, measurePolicy);
                Require.updateNode(LocalKeys.setLocals, composer, locals);
                Integer keyHashValue = Integer.valueOf(keyHash);
                Require.updateNode(LocalKeys.setCompositeKey, composer, keyHashValue);
                Require.initNode(composer, LocalKeys.onAttach);
                Require.updateNode(LocalKeys.setModifier, composer, materialized);
                // Only the selected entry gets the button wired to onSelect.
                if (isSelected) {
                    composer.startReplaceGroup(-1738814251);
                    // The own company's button: its action (ScreenAction 4) is no more than an id in
                    // the first commit, and it closes the overlay, so it says Close.
                    SettingsComponentsKt.SettingsRow(ComposeUiUtils.resolveStringResource((ResourceEntry) ThemeStyles.tokenUpperQ0.getValue(), composer), false, false, this.onSelect, composer, 0, 6);
                } else {
                    // An empty group keeps both branches the same shape for the composer.
                    composer.startReplaceGroup(1931401300);
                }
                composer.end(false);
                if (!showToggle && !toggleActive) {
                    composer.startReplaceGroup(1932113556);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1931471608);
                    // The remembered state is rebuilt as false whenever index changes or nothing
                    // is remembered yet, so moving to another entry resets the toggle.
                    boolean indexChanged = composer.changed(index);
                    Object remembered = composer.rememberedValue();
                    Object emptyMarker = Composer.EMPTY;
                    if (indexChanged || remembered == emptyMarker) {
                        remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    StateHolder stateHolder = (StateHolder) remembered;
                    // A true state picks enabledLabel, false picks disabledLabel. The formatted
                    // required duration is the only format argument.
                    ResourceEntry resourceEntry = ((Boolean) stateHolder.getValue()).booleanValue() ? (ResourceEntry) ToggleStrings.enabledLabel.getValue() : (ResourceEntry) ToggleStrings.disabledLabel.getValue();
                    Object[] formatArgs = new Object[1];
                    long required = this.requiredDuration;
                    formatArgs[0] = SettingsComponentsKt.formatDuration(required, composer);
                    String toggleText = ComposeUiUtils.resolveFormattedString(resourceEntry, formatArgs, composer);
                    // enough becomes SettingsRow's second argument. Example: available 30 and
                    // required 45 gives false.
                    boolean enough = this.availableDuration >= required;
                    boolean changedA = composer.changed(toggleActive) | composer.changed(stateHolder);
                    Command onToggle = this.onToggle;
                    // The ToggleAction is rebuilt only when one of the values it captures changes
                    // or nothing is remembered yet. Otherwise the same instance is reused across
                    // recompositions.
                    boolean changedB = changedA | composer.changed(onToggle) | composer.changed(selected) | composer.changedInstance(entry);
                    ContentSlot3 onToggleDone = this.onToggleDone;
                    boolean changedC = composer.changed(onToggleDone) | changedB;
                    Object rememberedAction = composer.rememberedValue();
                    if (changedC || rememberedAction == emptyMarker) {
                        ToggleAction toggleAction = new ToggleAction(toggleActive, onToggle, selected, entry, onToggleDone, stateHolder);
                        composer.updateRememberedValue(toggleAction);
                        rememberedAction = toggleAction;
                    }
                    SettingsComponentsKt.SettingsRow(toggleText, enough, true, (ContentSlot3) rememberedAction, composer, 384, 0);
                    composer.end(false);
                }
                // end(true) closes the reusable node. The following end(false) closes replace
                // group 293612485.
                composer.end(true);
                composer.end(false);
            }
        } else {
            // Skipped pass: the composer jumps past this group, and no rows or buttons are
            // emitted.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
