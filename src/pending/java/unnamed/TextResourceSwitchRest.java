/*
 * Variants of TextResourceSwitch that nothing in the build creates yet (list items, inset layouts,
 * details and split panes, the vehicle labels made only by the stay-out ScreenContent2, the texts
 * made only by SwitchAction and ComposeLambdaFunction, which nothing creates, the level labels,
 * the labelled option of 21, made only by SwitchingLambdaRest)
 * and whose classes or string holders exist nowhere, moved here unchanged so
 * TextResourceSwitch can build; in TextResourceSwitch these variants now reach its default throw.
 * Each moves back once its classes exist and something makes the variant.
 */
package unnamed;

/**
 * Holds only static code. The private constructor below prevents instances, so invoke is the only
 * entry point.
 */
final class TextResourceSwitchRest {
    private TextResourceSwitchRest() {
    }

    /**
     * Dispatches on variant. In most variants obj is the data, obj2 the Composer and obj3 boxed
     * change flags. In variants 3 and 4 the three are a LayoutScope, a Measurable and the
     * constraints.
     */
    static Object invoke(byte variant, Object obj, Object obj2, Object obj3) {
        // Only variants 3 and 4 use emptyAlignments, passing it to layout. The rendering variants
        // 0, 1, 2, 8, 9 and 10 return unitValue.
        EmptyAlignments emptyAlignments = EmptyAlignments.INSTANCE;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Starts false on each call. Only the flag checks in variants 0, 1, 2, 9 and 10 set it to
        // true.
        boolean shouldRun = false;
        // Variants 7 and 13 have no case. Like any variant below 0 or above 27, they fall to the
        // default branch, which expects an Integer level in obj.
        switch (variant) {
            case 0: {
                ListEntry entry = (ListEntry) obj;
                Composer composer = (Composer) obj2;
                // A null or non-Integer obj3 throws here. Bit 0 of these flags is later handed to
                // shouldExecute.
                int flags = ((Integer) obj3).intValue();
                // getClass() only makes this throw NullPointerException on a null entry before
                // anything is rendered.
                entry.getClass();
                // Bits 1 and 2 are filled only when the caller left both empty: 4 when
                // composer.changedInstance(entry) is true, otherwise 2.
                if ((flags & 6) == 0) {
                    // Example: caller flags 16 with changedInstance false become 18, so the mask
                    // test below leaves shouldRun false. Caller flags 0 become 2, which forces
                    // shouldRun.
                    flags |= !composer.changedInstance(entry) ? 2 : 4;
                }
                // Of bits 0, 1 and 4 (mask 19), rendering may be skipped only when exactly bits 1
                // and 4 are set, as in flags 18 or 26. A true composer.f adds 4 and leaves bit 1
                // clear, so it always forces shouldRun.
                if ((flags & 19) != 18) {
                    shouldRun = true;
                }
                // When shouldExecute returns false, nothing is rendered and the composer is moved
                // to the end of the group instead.
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    UiComponents.renderListItem(entry.title, entry.subtitle, false, entry.leading, Sizes.fillWidth, entry.trailing, composer, 24576, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returned whether the item was rendered or skipped.
                return unitValue;
            }
            // Variants 1 and 2 repeat variant 0 step for step. A change to the list-item rendering
            // has to be made in all three.
            case 1: {
                ListEntry entry = (ListEntry) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                entry.getClass();
                if ((flags & 6) == 0) {
                    flags |= !composer.changedInstance(entry) ? 2 : 4;
                }
                if ((flags & 19) != 18) {
                    shouldRun = true;
                }
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    UiComponents.renderListItem(entry.title, entry.subtitle, false, entry.leading, Sizes.fillWidth, entry.trailing, composer, 24576, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                ListEntry entry = (ListEntry) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                entry.getClass();
                if ((flags & 6) == 0) {
                    flags |= !composer.changedInstance(entry) ? 2 : 4;
                }
                if ((flags & 19) != 18) {
                    shouldRun = true;
                }
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    UiComponents.renderListItem(entry.title, entry.subtitle, false, entry.leading, Sizes.fillWidth, entry.trailing, composer, 24576, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 3: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Measurable measurable = (Measurable) obj2;
                // The constraints arrive wrapped in a ResourceKey, and only its packed long value
                // is used.
                ResourceKey constraints = (ResourceKey) obj3;
                // The inset is the pixel value roundToPx gives for 10.0f. The worked examples
                // assume it came out as 20.
                int inset = layoutScope.roundToPx(10.0f);
                long value = constraints.value;
                // The inset is taken off both sides, so twice its pixel value comes out of the
                // constraints.
                int doubledInset = inset * 2;
                // Measure with the horizontal inset removed, then report the reduced width
                MeasuredBox measured = measurable.measure(PackedBits.offset(doubledInset, 0, value));
                // The measured posY goes to layout unchanged, so in this variant only the width
                // shrinks.
                int posY = measured.posY;
                // With inset 20 and a measured posX of 200, the reported width is 160, and
                // OffsetPlacement places the content with offset 20.
                return layoutScope.layout(measured.posX - doubledInset, posY, emptyAlignments, new OffsetPlacement(measured, inset, (byte) 1));
            }
            case 4: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Measurable measurable = (Measurable) obj2;
                ResourceKey constraints = (ResourceKey) obj3;
                int inset = layoutScope.roundToPx(10.0f);
                long value = constraints.value;
                int doubledInset = inset * 2;
                // Measure with the vertical inset removed, then report the reduced height
                MeasuredBox measured = measurable.measure(PackedBits.offset(0, doubledInset, value));
                // This mirrors variant 3 on the vertical axis: inset 20 and a measured posY of 120
                // give a reported height of 80.
                int reducedY = measured.posY - doubledInset;
                // This OffsetPlacement is built like variant 3's, except the final byte is 0 here
                // and 1 there.
                return layoutScope.layout(measured.posX, reducedY, emptyAlignments, new OffsetPlacement(measured, inset, (byte) 0));
            }
            case 5: {
                // The single Integer in obj becomes the whole argument array. obj3 is unboxed
                // below only so that a missing or non-Integer flag argument throws.
                Object[] args = {(Integer) obj};
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                // Every string-returning variant calls e0 with its own integer before resolving
                // and q(false) after it.
                composer.startReplaceGroup(1579497173);
                // The integer is the only format argument.
                String text = ComposerUtil.resolveFormattedString((StringResourceEntry) FormatStrings.countFormat.getValue(), args, composer);
                // The text is resolved inside the group and returned only after the group is
                // closed.
                composer.end(false);
                return text;
            }
            case 6: {
                // A null obj throws on unboxing. true selects enabledText and false selects
                // disabledText.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer.startReplaceGroup(-1189096837);
                // Variants 6 and 27 choose between the same pair of texts.
                String text = ComposerUtil.resolveString(booleanValue ? (StringResourceEntry) IconResources.enabledText.getValue() : (StringResourceEntry) TitleLabels.disabledText.getValue(), composer);
                composer.end(false);
                return text;
            }
            case 8: {
                DetailsContent details = (DetailsContent) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                // Rejects a null details object before anything is rendered.
                details.getClass();
                // There is no flag check or skip path here, so DetailsSection runs on every call.
                // It receives header, body, summary and footer in that order, with flags 0.
                PageUiKt.DetailsSection(details.header, details.body, details.summary, details.footer, composer, 0);
                return unitValue;
            }
            case 9: {
                pz colors = (pz) obj;
                Composer composer = (Composer) obj2;
                // Uses the same flag handling as variant 0, but changedInstance is asked about the
                // colors object instead of a list entry.
                int flags = ((Integer) obj3).intValue();
                if ((flags & 6) == 0) {
                    flags |= !composer.changedInstance(colors) ? 2 : 4;
                }
                if ((flags & 19) != 18) {
                    shouldRun = true;
                }
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    // The modifier chain starts from Fill.INSTANCE and is padded with 0.0f and
                    // Spacing.verticalGap. It is then sized to full width with height
                    // Spacing.lineThickness, and finally wrapped with colors.c and
                    // Registry.rectangleShape.
                    Divider.render(qv.l(Sizes.height(Sizes.fillMaxWidth(DirectionTables.padding(Fill.INSTANCE, 0.0f, Spacing.verticalGap, 1), 1.0f), Spacing.lineThickness), colors.c, Registry.rectangleShape), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 10: {
                AdaptiveScope scope = (AdaptiveScope) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                // Rejects a null scope before changedInstance is asked about it.
                scope.getClass();
                if ((flags & 6) == 0) {
                    flags |= !composer.changedInstance(scope) ? 2 : 4;
                }
                if ((flags & 19) != 18) {
                    shouldRun = true;
                }
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    // Split layout once the available width reaches 560
                    UiComponents.renderSplitPanes(DimensionsHolder.compare(scope.maxWidth(), 560.0f) >= 0, ChunkEncoder.firstPane, ChunkEncoder.secondPane, p2.p, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 11: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer.startReplaceGroup(-1158171065);
                // true selects confirmedText and false selects unconfirmedText.
                String text = ComposerUtil.resolveString(booleanValue ? (StringResourceEntry) Strings.confirmedText.getValue() : (StringResourceEntry) Strings.unconfirmedText.getValue(), composer);
                composer.end(false);
                return text;
            }
            case 12: {
                EntryKind kind = (EntryKind) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                // A null kind throws here, before any group is opened.
                kind.getClass();
                composer.startReplaceGroup(887417840);
                int ordinal = kind.ordinal();
                // Ordinals 0 to 4 map to the first through fifth kind labels. Any other ordinal
                // calls noWhenBranchMatched and returns null instead of a string.
                StringResourceEntry stringResourceEntry = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : (StringResourceEntry) ThemeStyles.fifthKindLabel.getValue() : (StringResourceEntry) Strings.fourthKindLabel.getValue() : (StringResourceEntry) ThemeStyles.thirdKindLabel.getValue() : (StringResourceEntry) IconResources.secondKindLabel.getValue() : (StringResourceEntry) DayStrings.firstKindLabel.getValue();
                if (stringResourceEntry == null) {
                    SelectionAdjuster.noWhenBranchMatched();
                    return null;
                }
                String text = ComposerUtil.resolveString(stringResourceEntry, composer);
                composer.end(false);
                return text;
            }
            case 14: {
                Player player = (Player) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The null check on player comes before startReplaceGroup, so a null player fails
                // without opening a group. Variants 15 to 17 keep the same order.
                player.getClass();
                composer.startReplaceGroup(1614374072);
                // The label helper receives the composer and runs inside the replace group.
                String label = TextFieldUtils.getLabel(player, composer);
                composer.end(false);
                return label;
            }
            case 15: {
                Enemy enemy = (Enemy) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                enemy.getClass();
                composer.startReplaceGroup(-188301985);
                String dockLabel = GameUtil.getDockLabel(enemy, composer);
                composer.end(false);
                return dockLabel;
            }
            case 16: {
                ItemData itemData = (ItemData) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                itemData.getClass();
                composer.startReplaceGroup(-1630247878);
                String label = GameUtil.getLabel(itemData, composer);
                composer.end(false);
                return label;
            }
            case 17: {
                Game game = (Game) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                game.getClass();
                composer.startReplaceGroup(1170595613);
                String titleText = GameUtil.getTitleText(game, composer);
                composer.end(false);
                return titleText;
            }
            case 18: {
                // obj must be a non-null Integer. Its decimal text is built before the group is
                // opened: 42 gives "42" and -7 gives "-7".
                String text = String.valueOf(((Integer) obj).intValue());
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The group is opened and closed with nothing inside it, because the text already
                // exists.
                composer.startReplaceGroup(2055915771);
                composer.end(false);
                return text;
            }
            // Variants 19, 20 and 25 repeat variant 18. Only the key passed to startReplaceGroup
            // differs.
            case 19: {
                String text = String.valueOf(((Integer) obj).intValue());
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-453056527);
                composer.end(false);
                return text;
            }
            case 20: {
                String text = String.valueOf(((Integer) obj).intValue());
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-147421998);
                composer.end(false);
                return text;
            }
            case 21: {
                LabeledOption option = (LabeledOption) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                option.getClass();
                composer.startReplaceGroup(227423850);
                // The label is resolved with no format arguments.
                String text = ComposerUtil.resolveString(option.label, composer);
                composer.end(false);
                return text;
            }
            case 22: {
                Object[] args = {(Integer) obj};
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(2090739708);
                // One integer fills amountFormat. Variant 23 does the same with quantityFormat.
                String text = ComposerUtil.resolveFormattedString((StringResourceEntry) Texts.amountFormat.getValue(), args, composer);
                composer.end(false);
                return text;
            }
            case 23: {
                Object[] args = {(Integer) obj};
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(1659221892);
                String text = ComposerUtil.resolveFormattedString((StringResourceEntry) StringResourceTable.quantityFormat.getValue(), args, composer);
                composer.end(false);
                return text;
            }
            case 24: {
                int level = ((Integer) obj).intValue();
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-986171598);
                // Levels 0 to 3 get the first to fourth level labels. Every other value, including
                // negatives, gets otherLevelLabel.
                String text = ComposerUtil.resolveString(level != 0 ? level != 1 ? level != 2 ? level != 3 ? (StringResourceEntry) IconResources.otherLevelLabel.getValue() : (StringResourceEntry) TitleLabels.fourthLevelLabel.getValue() : (StringResourceEntry) TitleLabels.thirdLevelLabel.getValue() : (StringResourceEntry) TitleLabels.secondLevelLabel.getValue() : (StringResourceEntry) TitleLabels.firstLevelLabel.getValue(), composer);
                composer.end(false);
                return text;
            }
            case 25: {
                String text = String.valueOf(((Integer) obj).intValue());
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-1933149565);
                composer.end(false);
                return text;
            }
            case 26: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-2011105941);
                // true selects checkedText and false selects uncheckedText.
                String text = ComposerUtil.resolveString(booleanValue ? (StringResourceEntry) Texts.checkedText.getValue() : (StringResourceEntry) Texts.uncheckedText.getValue(), composer);
                composer.end(false);
                return text;
            }
            case 27: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-579136333);
                // Apart from the group key, this repeats variant 6.
                String text = ComposerUtil.resolveString(booleanValue ? (StringResourceEntry) IconResources.enabledText.getValue() : (StringResourceEntry) TitleLabels.disabledText.getValue(), composer);
                composer.end(false);
                return text;
            }
            default: {
                // Besides variants 7 and 13, any unlisted variant lands here, so obj must be an
                // Integer or the cast fails.
                int level = ((Integer) obj).intValue();
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-1269905486);
                // Unlike variant 24, only levels 0 to 2 have their own labels here; 3, 5 and -1
                // all get fourthLevelLabel.
                String text = ComposerUtil.resolveString(level != 0 ? level != 1 ? level != 2 ? (StringResourceEntry) TitleLabels.fourthLevelLabel.getValue() : (StringResourceEntry) TitleLabels.thirdLevelLabel.getValue() : (StringResourceEntry) TitleLabels.secondLevelLabel.getValue() : (StringResourceEntry) TitleLabels.firstLevelLabel.getValue(), composer);
                composer.end(false);
                return text;
            }
        }
    }
}
