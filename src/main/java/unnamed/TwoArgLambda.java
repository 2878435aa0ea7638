/*
 * Runs one of several UI-building lambda bodies chosen by the kind byte, each casting the two
 * captured objects and the two call arguments to the types its branch expects. The first call
 * argument is always a Composer, and branches 21 and 22 also read the second as an int change
 * mask. Branch 22 does most of the work: it filters the state's contracts to active ones, sorts
 * them with two remembered comparators, and emits one titled block per contract with an
 * owner-dependent subtitle, a position-bound click handler and an optional owner colour tint.
 * Kinds without a branch throw.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Groups several two-argument lambdas in one class; {@link #kind} selects which body runs.
 */
public final class TwoArgLambda implements BinaryOperation {
    /**
     * Picks the branch in invoke; only 19, 21, 22 and 25 have one here.
     */
    public final byte kind;
    /**
     * Its meaning depends on kind: a GameState in 19 and 22, a list in 21, a Paint2 in 25.
     */
    public final Object primary;
    public final Object secondary;

    public TwoArgLambda(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        // Sentinel that rememberedValue returns when nothing has been stored yet, compared by
        // identity to decide when to create and store a value.
        Object empty = Composer.EMPTY;
        TextClassificationResult result = null;
        // Returned by every branch that does not throw.
        b42 unit = b42.a;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 19:
                {
                    GameState state = (GameState) primary;
                    NameEntry entry = (NameEntry) secondary;
                    Composer composer = (Composer) first;
                    // The second call argument is ignored here; the child gets a fixed mask built
                    // from 1 instead.
                    CityUiSections.entrySection(state, entry, composer, AppHelpers.spreadBits(1));
                    return unit;
                }
            case 21:
                {
                    ArrayList firstList = (ArrayList) primary;
                    List secondList = (List) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // The low two bits of the change mask drive the skip decision: with changed =
                    // 2 the second argument is false, and if shouldExecute returns false the whole
                    // group is skipped rather than redrawn.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) Strings3.firstHeader.getValue(), composer),
                                null, composer, 0, 2);
                        // Each list is rendered under its own caption, in fixed order: first
                        // header, first list, second header, second list.
                        new ContentLambda(firstList, (byte) 2).invoke(composer, Integer.valueOf(0));
                        AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) Strings3.secondHeader.getValue(), composer),
                                null, composer, 0, 2);
                        new ContentLambda(secondList, (byte) 2).invoke(composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    GameState state = (GameState) primary;
                    ComposeFunction onSelect = (ComposeFunction) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The books section sits in its own replace group so later groups keep
                        // stable keys.
                        composer.startReplaceGroup(-764466844);
                        CityUiSections.Books(state, composer);
                        composer.end(false);
                        Iterable entries = state.contracts;
                        ArrayList list = new ArrayList<>();
                        // Wrapping the iterator pairs each contract with its position, so the
                        // original index survives filtering and sorting and can be passed to the
                        // position and title lookups.
                        IndexedIterator iterator = new IndexedIterator(entries.iterator());
                        while (((Iterator) iterator.source).hasNext()) {
                            Object next = iterator.next();
                            if (((Contract) ((IndexedPair) next).value).isActive()) {
                                list.add(next);
                            }
                        }
                        // Remembered slots are read back in call order, so these two reads must
                        // stay in this order; each is created once and reused on later passes.
                        Object firstSelector = composer.rememberedValue();
                        if (firstSelector == empty) {
                            firstSelector = new Holder3((byte) 24);
                            composer.updateRememberedValue(firstSelector);
                        }
                        Command firstKey = (Command) firstSelector;
                        Object secondSelector = composer.rememberedValue();
                        if (secondSelector == empty) {
                            secondSelector = new Holder3((byte) 25);
                            composer.updateRememberedValue(secondSelector);
                        }
                        // The list is ordered by the first comparator, with ties broken by the
                        // second.
                        List sorted = CollectionUtils.sortedWith(list, Closeables.chain(firstKey, (Command) secondSelector));
                        // Both arms open a group so the end call below always has one to close;
                        // only the empty arm draws the placeholder text.
                        if (sorted.isEmpty()) {
                            composer.startReplaceGroup(1788723490);
                            TextBlock.text(ComposeUiUtils.resolveStringResource((ResourceEntry) Strings4.emptyList.getValue(), composer),
                                    null, ((ThemeColors) composer.consume(ThemeLocals.colors)).textDim, 0L, null, null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, TextStyles.primary, composer, 0, 12582912, 131066);
                        } else {
                            composer.startReplaceGroup(-384046712);
                        }
                        composer.end(false);
                        for (IndexedPair pair : (List<IndexedPair>) sorted) {
                            int index = pair.index;
                            Contract entry = (Contract) pair.value;
                            ArrayList players = state.players;
                            // A null result means the contract has no owning player and takes the
                            // unowned format below.
                            ActionState player = (ActionState) Lists.getAt(entry.company, players);
                            int time = entry.remaining;
                            // period must be nonzero or the division below throws. remaining
                            // already counts months, so a period is one of them.
                            int period = 1;
                            // rounded-up number of periods
                            int round = (time + period - 1) / period;
                            // Built from round; with remaining = 5 and period 1, round = (5 + 0) /
                            // 1 = 5.
                            String subtitle;
                            if (player == null) {
                                composer.startReplaceGroup(1788736816);
                                // The unowned format gets only the count, the owned format gets
                                // the owner name and the count.
                                subtitle = ComposeUiUtils.resolveFormattedString((ResourceEntry) Strings2.unownedEntry.getValue(), new Object[]{round}, composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1788739334);
                                ResourceEntry format = (ResourceEntry) Strings2.ownedEntry.getValue();
                                String owner;
                                // The local company (the screen's slot) is shown with the self name
                                // instead of player.name.
                                if (player.id == ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue()) {
                                    composer.startReplaceGroup(1788741729);
                                    owner = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.shapeTokenQ0.getValue(), composer);
                                    composer.end(false);
                                } else {
                                    // The empty group keeps this arm's group structure matching
                                    // the other arm's.
                                    composer.startReplaceGroup(1788743262);
                                    composer.end(false);
                                    owner = player.label;
                                }
                                subtitle = ComposeUiUtils.resolveFormattedString(format, new Object[]{owner, round}, composer);
                                composer.end(false);
                            }
                            // Position and title come from the contract's original index, not its
                            // sorted position.
                            Pair2 position = SubsidyPlaces.entryPosition(state, index);
                            float posX = ((Number) position.first).floatValue();
                            float posY = ((Number) position.second).floatValue();
                            String title = SubsidyPlaces.entryTitle(state, index, composer);
                            // Non-short-circuit or makes all three changed checks run on every
                            // pass; skipping one would shift the slots that later reads see.
                            boolean inputsChanged = composer.changedInstance(onSelect) | composer.changed(posX) | composer.changed(posY);
                            Object remembered = composer.rememberedValue();
                            // The click handler is rebuilt when the callback instance or either
                            // coordinate changes, or on the first pass, and reused otherwise.
                            if (inputsChanged || remembered == empty) {
                                remembered = new PointFocus(onSelect, posX, posY);
                                composer.updateRememberedValue(remembered);
                            }
                            ContentSlot3 onClick = (ContentSlot3) remembered;
                            Alpha tint;
                            // Owned contracts are tinted with the owner's colour; unowned ones
                            // pass a null tint.
                            if (player != null) {
                                long color = PlayerColors.colorOf(player.id);
                                tint = new Alpha(color);
                            } else {
                                tint = null;
                            }
                            Sections.renderTitledBlock(ToolIcon.Money, title, subtitle, onClick, tint, null, null, null, composer, 6, 224);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    Paint2 paint = (Paint2) primary;
                    RestartableLambda effect = (RestartableLambda) secondary;
                    Composer composer = (Composer) first;
                    // As in kind 19, the second call argument is unused and a fixed mask built
                    // from 49 is passed.
                    CityUiSections.wrapperSection(paint, effect, composer, AppHelpers.spreadBits(49));
                    return unit;
                }
            default:
                // The other kinds (and the panel restart of the default branch) wait in
                // TwoArgLambdaRest: nothing live makes them.
                throw new IllegalStateException("TwoArgLambda kind " + kind + " is in TwoArgLambdaRest");
        }
    }

    /**
     * Same as the three-argument constructor; marker is not stored.
     */
    public TwoArgLambda(Object primary, Object secondary, int marker, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
