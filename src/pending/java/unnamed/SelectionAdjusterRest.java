/*
 * The text-selection strategy of SelectionAdjuster (nothing uses the adjusters LayoutArrangement
 * makes yet; the selection, anchor, boundary and input-session classes are still missing) and its
 * coded-exception helper (no callers; CodedException is missing), moved here unchanged so
 * SelectionAdjuster's throw helpers can build. Each moves back once its classes exist.
 */
package unnamed;

/**
 * Kind 0 snaps the selection to PRIMARY boundary rules. Every other kind moves the dragged handle
 * from the previous selection.
 */
public final class SelectionAdjusterRest extends SelectionAdjuster implements SelectionStrategy, Sessionable {
    public SelectionAdjusterRest(byte b) {
        super(b);
    }

    /**
     * Builds a CodedException with code 0 and rethrows it through sneakyThrow, so this method
     * declares no checked exception.
     */
    public static void throwCodedException(String message) {
        // The exception is rethrown without being declared
        try {
            throw new CodedException(message, 0);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public InputSession startInput(InputSource source) {
        return new InputSession(source, SessionConfig.DEFAULT);
    }

    @Override // unnamed.SelectionStrategy
    public TextSelection adjustSelection(SelectionInput layout) {
        switch (this.kind) {
            case 0:
                return Helpers.adjustToBoundary(layout, BoundaryRules.PRIMARY);
            default: {
                // With no previous selection there is no handle to move, so the selection is built
                // from SECONDARY boundary rules.
                TextSelection selection = (TextSelection) layout.previousSelection;
                SelectableEntry info = (SelectableEntry) layout.currentInfo;
                if (selection == null) {
                    selection = Helpers.adjustToBoundary(layout, BoundaryRules.SECONDARY);
                } else {
                    SelectionAnchor oldAnchor = selection.end;
                    SelectionAnchor start = selection.start;
                    SelectionAnchor newAnchor;
                    SelectionAnchor end;
                    // Only the dragged handle's anchor is recomputed. For the start handle,
                    // oldAnchor is switched to the old start so the comparison below checks the
                    // handle that moved.
                    if (layout.isStartHandle) {
                        newAnchor = Helpers.updateAnchor(layout, info, start);
                        end = oldAnchor;
                        oldAnchor = start;
                        start = newAnchor;
                    } else {
                        newAnchor = Helpers.updateAnchor(layout, info, oldAnchor);
                        end = newAnchor;
                    }
                    // An unchanged anchor returns the previous selection as it was.
                    if (!CollectionUtils.areEqual(newAnchor, oldAnchor)) {
                        boolean reversed = false;
                        // Handles count as crossed when the layout reports CROSSED, or when it
                        // reports COLLAPSED and the start offset is past the end offset.
                        boolean crossed = layout.crossState() == CrossState.CROSSED
                                || layout.crossState() == CrossState.COLLAPSED && start.offset > end.offset;
                        selection = new TextSelection(start, end, crossed);
                        SelectableEntry current = (SelectableEntry) layout.currentInfo;
                        SelectionAnchor newStart = selection.start;
                        long startId = newStart.selectableId;
                        SelectionAnchor newEnd = selection.end;
                        // A selection that collapses to a single point gets the moved handle shifted by one character
                        adjust: {
                            // The shift applies only to a selection that covers nothing. That is
                            // either one selectable with equal offsets, or two selectables where
                            // the end-side anchor is at offset 0 and the other is at the full
                            // length of current's text.
                            if (startId == newEnd.selectableId) {
                                if (newStart.offset != newEnd.offset) {
                                    break adjust;
                                }
                            } else {
                                boolean handlesCrossed = selection.handlesCrossed;
                                if ((handlesCrossed ? newStart : newEnd).offset != 0) {
                                    break adjust;
                                }
                                SelectionAnchor last = handlesCrossed ? newEnd : newStart;
                                if (((MeasureParams) current.layout).input.text.text.length() != last.offset) {
                                    break adjust;
                                }
                            }
                            TextSelection previous = (TextSelection) layout.previousSelection;
                            String text = ((MeasureParams) current.layout).input.text.text;
                            // Without a previous selection, or with empty text, the collapsed
                            // selection is returned unchanged.
                            if (previous != null && text.length() != 0) {
                                boolean startHandle = layout.isStartHandle;
                                String fullText = ((MeasureParams) current.layout).input.text.text;
                                int offset = current.offset;
                                int length = fullText.length();
                                // At offset 0 the handle can only move forward, and at the text's
                                // length only backward. The crossed flag is chosen so the moved
                                // handle lies on the correct side.
                                if (offset == 0) {
                                    int next = TextOffsets.nextOffset(fullText, 0);
                                    if (startHandle) {
                                        selection = TextSelection.copy(selection, Helpers.anchorAt(newStart, current, next), null, true, 2);
                                    } else {
                                        selection = TextSelection.copy(selection, null, Helpers.anchorAt(newEnd, current, next), false, 1);
                                    }
                                } else if (offset == length) {
                                    int prev = TextOffsets.previousOffset(fullText, length);
                                    if (startHandle) {
                                        selection = TextSelection.copy(selection, Helpers.anchorAt(newStart, current, prev), null, false, 2);
                                    } else {
                                        selection = TextSelection.copy(selection, null, Helpers.anchorAt(newEnd, current, prev), true, 1);
                                    }
                                } else {
                                    if (previous.handlesCrossed) {
                                        reversed = true;
                                    }
                                    int target;
                                    // Not reversed: the start handle moves back and the end handle
                                    // moves forward. A crossed previous selection flips both
                                    // directions.
                                    if (startHandle ^ reversed) {
                                        target = TextOffsets.previousOffset(fullText, offset);
                                    } else {
                                        target = TextOffsets.nextOffset(fullText, offset);
                                    }
                                    if (startHandle) {
                                        selection = TextSelection.copy(selection, Helpers.anchorAt(newStart, current, target), null, reversed, 2);
                                    } else {
                                        selection = TextSelection.copy(selection, null, Helpers.anchorAt(newEnd, current, target), reversed, 1);
                                    }
                                }
                            }
                        }
                    }
                }
                return selection;
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The method
     * always throws, and its RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
