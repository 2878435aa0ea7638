/*
 * Answers the platform's translation requests for a ComposeHostView. Each method sets the view's
 * content-capture translate status, scans every occupied entry of its semantics-node hash map, and
 * invokes the translation action of the nodes it selects. Clearing runs CLEAR_TRANSLATION on nodes
 * with any SHOWING_TRANSLATION value. Hiding runs SHOW_TRANSLATION with false on nodes showing a
 * translation, and showing runs it with true on nodes that are not. Action results are discarded
 * and all three methods return true.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ContentCaptureTranslationCallback implements ViewTranslationCallback {
  public static final ContentCaptureTranslationCallback INSTANCE = new ContentCaptureTranslationCallback();

  public final boolean onClearTranslation(View view) {
    view.getClass();
    // A view that is not a ComposeHostView throws ClassCastException; a null manager is caught by
    // the getClass check.
    ContentCaptureManager contentCapture = ((ComposeHostView) view).getContentCaptureManager$ui();
    contentCapture.getClass();
    contentCapture.translateStatus = TranslateStatus.SHOW_ORIGINAL;
    PackedHashMap nodes = contentCapture.getSemanticsNodes();
    Object[] values = nodes.values;
    long[] metadata = nodes.metadata;
    // metadata packs one control byte per slot and eight slots per long. The scan covers longs 0
    // through length minus 2, so fewer than two longs means no scan at all.
    int lastGroup = metadata.length - 2;
    if (lastGroup >= 0) {
      int group = 0;
      while (true) {
        long slots = metadata[group];
        // skips groups in which every slot is empty or deleted
        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
          // Every group but the last scans 8 slots; at group == lastGroup the shifted sign bit
          // makes it 7. With lastGroup 3, groups 0 to 2 scan 8 slots and group 3 scans 7, after
          // which the method returns.
          int slotCount = 8 - (~(group - lastGroup) >>> 31);
          for (int slot = 0; slot < slotCount; slot++) {
            // A low byte under 128 marks a slot holding a node, whose entry sits at values index
            // group * 8 + slot, so group 2, slot 5 reads index 21.
            if ((0xffL & slots) < 128L) {
              PropertyMap properties = ((AdjustedSemanticsNode) values[(group << 3) + slot]).node.config.properties;
              Object showing = properties.get(SemanticsPropertyKeys.SHOWING_TRANSLATION);
              Object entry = null;
              if (showing == null) {
                showing = null;
              }
              // Any non-null SHOWING_TRANSLATION value qualifies here, false included.
              if (showing != null) {
                Object found = properties.get(SemanticsActionKeys.CLEAR_TRANSLATION);
                if (found != null) {
                  entry = found;
                }
                LabeledAction action = (LabeledAction) entry;
                if (action != null) {
                  ContentSlot3 provider = (ContentSlot3) action.action;
                  if (provider != null) {
                    // The action's Boolean result is unused.
                    Boolean result = (Boolean) provider.invoke();
                  }
                }
              }
            }
            // Shifting brings the next slot's control byte into the low 8 bits.
            slots >>= 8;
          }
          // Only the last group scans fewer than 8 slots, so this ends the scan after it.
          if (slotCount != 8) {
            return true;
          }
        }
        if (group == lastGroup) {
          return true;
        }
        group++;
      }
    }
    return true;
  }

  public final boolean onHideTranslation(View view) {
    view.getClass();
    ContentCaptureManager contentCapture = ((ComposeHostView) view).getContentCaptureManager$ui();
    contentCapture.getClass();
    // Hiding sets the same SHOW_ORIGINAL status as clearing.
    contentCapture.translateStatus = TranslateStatus.SHOW_ORIGINAL;
    PackedHashMap nodes = contentCapture.getSemanticsNodes();
    Object[] values = nodes.values;
    long[] metadata = nodes.metadata;
    int lastGroup = metadata.length - 2;
    if (lastGroup >= 0) {
      int group = 0;
      while (true) {
        long slots = metadata[group];
        // skips groups in which every slot is empty or deleted
        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
          int slotCount = 8 - (~(group - lastGroup) >>> 31);
          for (int slot = 0; slot < slotCount; slot++) {
            if ((0xffL & slots) < 128L) {
              PropertyMap properties = ((AdjustedSemanticsNode) values[(group << 3) + slot]).node.config.properties;
              Object showing = properties.get(SemanticsPropertyKeys.SHOWING_TRANSLATION);
              Object entry = null;
              if (showing == null) {
                showing = null;
              }
              // Only nodes whose property equals true are hidden; nodes without the property are
              // skipped.
              if (CollectionUtils.areEqual(showing, Boolean.TRUE)) {
                Object found = properties.get(SemanticsActionKeys.SHOW_TRANSLATION);
                if (found != null) {
                  entry = found;
                }
                LabeledAction action = (LabeledAction) entry;
                if (action != null) {
                  Command callback = (Command) action.action;
                  if (callback != null) {
                    Boolean result = (Boolean) callback.invoke(Boolean.FALSE);
                  }
                }
              }
            }
            slots >>= 8;
          }
          if (slotCount != 8) {
            return true;
          }
        }
        if (group == lastGroup) {
          return true;
        }
        group++;
      }
    }
    return true;
  }

  public final boolean onShowTranslation(View view) {
    view.getClass();
    ContentCaptureManager contentCapture = ((ComposeHostView) view).getContentCaptureManager$ui();
    contentCapture.getClass();
    contentCapture.translateStatus = TranslateStatus.SHOW_TRANSLATED;
    PackedHashMap nodes = contentCapture.getSemanticsNodes();
    Object[] values = nodes.values;
    long[] metadata = nodes.metadata;
    int lastGroup = metadata.length - 2;
    if (lastGroup >= 0) {
      int group = 0;
      while (true) {
        long slots = metadata[group];
        // skips groups in which every slot is empty or deleted
        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
          int slotCount = 8 - (~(group - lastGroup) >>> 31);
          for (int slot = 0; slot < slotCount; slot++) {
            if ((0xffL & slots) < 128L) {
              PropertyMap properties = ((AdjustedSemanticsNode) values[(group << 3) + slot]).node.config.properties;
              Object showing = properties.get(SemanticsPropertyKeys.SHOWING_TRANSLATION);
              Object entry = null;
              if (showing == null) {
                showing = null;
              }
              // Only nodes whose property equals false are shown; nodes without the property stay
              // untouched.
              if (CollectionUtils.areEqual(showing, Boolean.FALSE)) {
                Object found = properties.get(SemanticsActionKeys.SHOW_TRANSLATION);
                if (found != null) {
                  entry = found;
                }
                LabeledAction action = (LabeledAction) entry;
                if (action != null) {
                  Command callback = (Command) action.action;
                  if (callback != null) {
                    Boolean result = (Boolean) callback.invoke(Boolean.TRUE);
                  }
                }
              }
            }
            slots >>= 8;
          }
          if (slotCount != 8) {
            return true;
          }
        }
        if (group == lastGroup) {
          return true;
        }
        group++;
      }
    }
    return true;
  }
}
