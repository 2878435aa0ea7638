/*
 * ComposeSlot is a two-argument function object whose behavior is chosen by a kind byte fixed in
 * its constructor, with three untyped fields holding the captured values that kind needs. invoke
 * switches on that byte. Kind 5 edits a 16-by-16 grid of int cells held in a state holder, drawing
 * a line or flood filling, and writes a fresh copy back. Kinds 14, 15 and 23 are composable bodies
 * that take a Composer and change flags and emit, in turn, description text, a name field with a
 * file-exists warning, or a select or remove button. Any other kind throws IllegalStateException
 * when invoked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ComposeSlot implements ComposeFunction {
    /**
     * Picks the branch of invoke; the meaning of value, holder and context depends on it, for
     * example a fill-mode flag, the grid and the paint color for kind 5.
     */
    public final byte kind;
    public final Object value;
    public final Object holder;
    public final Object context;

    public ComposeSlot(ComposeFunction context, ComposeFunction holder, MenuEvent value) {
        this.kind = 12;
        this.context = context;
        this.holder = holder;
        this.value = value;
    }

    /**
     * Builds the grid editor: value is the boolean fill-mode state, holder the state holding the
     * 256-cell int array, and context supplies the paint color.
     */
    public ComposeSlot(StateHolder value, StateHolder holder, Value context) {
        this.kind = 5;
        this.value = value;
        this.holder = holder;
        this.context = context;
    }

    public ComposeSlot(Object holder, Object value, Object context, int flags, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
        this.context = context;
    }

    public ComposeSlot(Object holder, Object context, StateHolder value, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
        this.value = value;
    }

    /**
     * General form for any kind; the caller must pass objects that match the casts of that kind's
     * branch.
     */
    public ComposeSlot(Object holder, Object value, Object context, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
        this.context = context;
    }

    public ComposeSlot(int[] value, ArrayList context, Modifier holder, int flags) {
        this.kind = 21;
        this.value = value;
        this.context = context;
        this.holder = holder;
    }

    /**
     * For kind 5, first and second are Integer cell indices (row * 16 + column, 0 to 255). For
     * kinds 14, 15 and 23 they are a Composer and its int change flags. Each handled branch
     * returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Kinds 0 to 27 have their own branches. Any other kind falls to default, which reads the
        // fields as a SuspendLambdaCall, a ContentRenderer and a ComposeFunction.
        // Kinds 0 to 4, 6 to 13, 16 to 22 and 24 to 27 wait in ComposeSlotRest for their classes (nothing live creates them yet).
        switch (this.kind) {
            case 5: {
                ReadableState fillMode = (StateHolder) this.value;
                StateHolder grid = (StateHolder) this.holder;
                Value color = (Value) this.context;
                int from = (Integer) first;
                Integer target = (Integer) second;
                int to = target;
                int[] cells;
                // In line mode both indices are used. In fill mode only the second is used, as the
                // seed cell.
                if (!(Boolean) fillMode.getValue()) {
                    // Draw a line between two cells of the 16x16 grid (Bresenham)
                    int[] current = (int[]) grid.getValue();
                    int fillValue = color.getIntValue();
                    // Editing a copy leaves the array held by the state untouched until setValue
                    // stores the new one.
                    cells = Arrays.copyOf(current, current.length);
                    // Splits a cell index into column and row, e.g. 37 gives x = 5, y = 2.
                    int x = from % 16;
                    int y = from / 16;
                    int endX = to % 16;
                    int endY = to / 16;
                    int dx = Math.abs(endX - x);
                    // dy is kept negative so that error = dx + dy balances the two axes. Each loop
                    // step moves x, y or both toward the end. For example, from 0 to 34 gives dx =
                    // 2, dy = -2, error = 0, and the path paints 0, 17 and 34 along the diagonal.
                    int dy = -Math.abs(endY - y);
                    int stepX = x < endX ? 1 : -1;
                    int stepY = 1;
                    if (y >= endY) {
                        stepY = -1;
                    }
                    int error = dx + dy;
                    while (true) {
                        cells[y * 16 + x] = fillValue;
                        // The test comes after painting, so both end cells are always painted. A
                        // start equal to the end paints one cell.
                        if (x == endX && y == endY) {
                            break;
                        }
                        int doubled = error * 2;
                        if (doubled >= dy) {
                            error += dy;
                            x += stepX;
                        }
                        if (doubled <= dx) {
                            error += dx;
                            y += stepY;
                        }
                    }
                } else {
                    // Flood fill the connected area of the touched cell's color
                    int[] current = (int[]) grid.getValue();
                    int fillValue = color.getIntValue();
                    cells = Arrays.copyOf(current, current.length);
                    int targetColor = cells[to];
                    // Filling an area that already has the fill color would keep matching at the
                    // check below and re-queue neighbors forever, so that case is skipped.
                    if (targetColor != fillValue) {
                        FrameQueue queue = new FrameQueue();
                        queue.addLast(target);
                        // The queue is used as a stack (addLast and removeLast), so the fill runs
                        // depth-first. A cell can be queued more than once, but it is recolored
                        // only once, because after painting it no longer matches targetColor.
                        while (!queue.isEmpty()) {
                            int index = ((Number) queue.removeLast()).intValue();
                            if (cells[index] == targetColor) {
                                cells[index] = fillValue;
                                int column = index % 16;
                                // The column checks keep the fill from wrapping into the
                                // neighboring row's far edge.
                                if (column > 0) {
                                    queue.addLast(index - 1);
                                }
                                if (column < 15) {
                                    queue.addLast(index + 1);
                                }
                                if (index >= 16) {
                                    queue.addLast(index - 16);
                                }
                                // 240 is the first index of the last row, so only cells above that
                                // row have a cell below them.
                                if (index < 240) {
                                    index += 16;
                                    queue.addLast(index);
                                }
                            }
                        }
                    }
                }
                // Both modes reach this point, so even an unchanged fill stores a new array.
                grid.setValue(cells);
                return UnitValue.INSTANCE;
            }
            case 14: {
                String message = (String) this.holder;
                ColorScheme colors = (ColorScheme) this.value;
                Scope2 scope = (Scope2) this.context;
                int count = scope.count;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // When the composer reports that no work is needed, the whole body is replaced by
                // skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (message != null) {
                        // Each branch opens a group with its own key and the shared end closes it,
                        // so the composer can tell the shown state from the empty one.
                        composer.startGroup(1081199660);
                        StyledTexts.styledText(message, null, colors.warn, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.regular, composer,
                                0, 12582912, 131066);
                    } else {
                        composer.startGroup(-842502778);
                    }
                    composer.end(false);
                    // The row shows the label, a space and the count, e.g. "<label> 1850". A count
                    // of zero or less gives an empty group.
                    if (count > 0) {
                        composer.startGroup(1081202472);
                        // The count in a save's header is its start year.
                        StyledTexts.styledText(ComposerUtil.stringResource((StringResourceEntry) CountRowContent.yearLabel.getValue(), composer) + " " + count, null, colors.textDim, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.italic, composer, 0, 12582912, 131066);
                    } else {
                        composer.startGroup(-842357946);
                    }
                    composer.end(false);
                    // The description line is always emitted in the plain text color.
                    StyledTexts.styledText(scope.description, null, colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.regular, composer,
                            0, 12582912, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                String fileName = (String) this.holder;
                ColorScheme colors = (ColorScheme) this.context;
                StateHolder nameState = (StateHolder) this.value;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String name = (String) nameState.getValue();
                    String hint = ComposerUtil.stringResource((StringResourceEntry) TitleLabels.nameHint.getValue(), composer);
                    // The setter is kept in the composer's slot and created only when the slot is
                    // EMPTY, so later recompositions reuse the same object.
                    Object onChange = composer.nextSlot();
                    if (onChange == Composer.EMPTY) {
                        onChange = new StateSetter(nameState, (byte) 16);
                        composer.updateValue(onChange);
                    }
                    ChatPanelsKt.renderTextField(name, hint, (Command) onChange, false, 0, composer, 384, 24);
                    // An empty name skips the disk check and opens the same empty-group key as a
                    // name with no existing file.
                    if (fileName.length() > 0) {
                        SaveManager saveManager = SaveManager.INSTANCE;
                        // The check appends the save extension, e.g. "harbor" becomes
                        // "harbor.ichscn". Only a size above zero counts as existing.
                        if (Registry.storage().fileSize(fileName.concat(".ichscn")) > 0L) {
                            composer.startGroup(-323903844);
                            StyledTexts.styledText(ComposerUtil.stringResource((StringResourceEntry) TitleLabels.fileExistsText.getValue(), composer), null, colors.bad, 0L, null, null, null, 0L, null,
                                    0L, 0, false, 0, 0, null, Fonts.italic, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(-1451001924);
                        }
                    } else {
                        composer.startGroup(-1451001924);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                Scope2 segment = (Scope2) this.holder;
                Command command = (Command) this.context;
                StateHolder selected = (StateHolder) this.value;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A segment whose base name equals the selected value gets a text button built
                    // from action kind 18. Every other segment gets a remove icon button built
                    // from action kind 14.
                    if (ComposeUtils3.objectsEqual((String) selected.getValue(), segment.baseName)) {
                        composer.startGroup(614583290);
                        String label = ComposerUtil.stringResource((StringResourceEntry) Texts.buttonText.getValue(), composer);
                        // The single `|` evaluates both changed calls every time, so the number of
                        // calls does not depend on the first result.
                        boolean invalid = composer.changed(command) | composer.changed(segment);
                        Object action = composer.nextSlot();
                        // The cached action is rebuilt when its inputs changed or nothing was
                        // cached yet. Otherwise the stored object is passed again.
                        if (invalid || action == Composer.EMPTY) {
                            action = new ComposeSlotAction(command, segment, selected, (byte) 18);
                            composer.updateValue(action);
                        }
                        ActionButtons.textButton(label, false, true, (ContentSlot3) action, composer, 384, 2);
                        composer.end(false);
                    } else {
                        composer.startGroup(614587029);
                        String label = ComposerUtil.stringResource((StringResourceEntry) Texts.buttonText.getValue(), composer);
                        // Only a change of segment, not of command, rebuilds this action, even
                        // though the command is passed into it.
                        boolean invalid = composer.changed(segment);
                        Object action = composer.nextSlot();
                        if (invalid || action == Composer.EMPTY) {
                            action = new ComposeSlotAction(command, segment, selected, (byte) 14);
                            composer.updateValue(action);
                        }
                        ActionButtons.iconButton(34.0F, 390, 24, (ContentSlot3) action, composer, Series.Remove, label, false, false);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default:
                // The default body (a view state's two effects and its renderer) waits in
                // ComposeSlotRest.renderViewState: no kind outside 0 to 27 is created anywhere.
                throw new IllegalStateException("ComposeSlot kind " + this.kind + " waits in ComposeSlotRest");
        }
    }
}
