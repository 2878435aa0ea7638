/*
 * Two composable drawing functions, each run in its own restart group. DrawIcon lays out anchored
 * content carrying a semantics block that is remembered per state. DrawDivider draws a fixed-size
 * box in the current content colour. Each stores a restart block in the recompose scope so it can
 * run again with the same arguments.
 */
package unnamed;

public abstract class IconStyles {
  /**
   * Works out to 50 / 2.4142137, about 20.71, and serves as the box width in DrawDivider.
   */
  public static final float ICON_SIZE = 25.0F * 2.0F / 2.4142137F;

  public static final void DrawIcon(PopupState state, Modifier modifier, long color, Composer composer, int changed) {
    composer.startRestartGroup(1776202187);
    // State contributes 4 if changed or 2 if not, modifier contributes 32 or 16, and 0x80 is
    // always set.
    int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16) | 0x80;
    int stateChangedFlag = 1;
    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146))  {
      composer.startDefaults();
      int dirtyAfterDefaults;
      // Both branches clear bits 0x380. Only the skipping branch keeps the caller's color;
      // otherwise color is replaced by a fixed default.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid())  {
        composer.skipToGroupEnd();
        dirtyAfterDefaults = dirty & ~0x380;
      }  else  {
        dirtyAfterDefaults = dirty & ~0x380;
        color = 9205357640488583168L;
      }
      composer.endDefaults();
      int stateBits = dirtyAfterDefaults & 0xe;
      // The semantics block is rebuilt when the state bits equal 4, or when the slot holds the
      // EMPTY marker.
      int stateChanged = stateBits != 4 ? 0 : stateChangedFlag;
      Object semanticsBlock = composer.rememberedValue();
      if (stateChanged != 0 || semanticsBlock == Composer.EMPTY)  {
        semanticsBlock = new TaggedCallback(state, (byte) 8);
        composer.updateRememberedValue(semanticsBlock);
      }
      Modifier semanticsModifier = Semantics.semantics(modifier, false, (Command) semanticsBlock);
      AnchoredLayouts.layout(state, LocalKeys.defaultAnchor, ComposableLambdas.composableLambda(-1653527038, new AnchoredContent(color, semanticsModifier), composer), composer, stateBits | 0x1b0);
    }  else  {
      composer.skipToGroupEnd();
    }
    RecomposeScope scope = composer.endRestartGroup();
    if (scope != null)  {
      // The restart block receives color after any default was applied.
      scope.block = new AnchoredRestart(state, modifier, color, changed);
    }
  }

  public static final void DrawDivider(int changed, int defaults, Composer composer, Modifier modifier) {
    composer.startRestartGroup(694251107);
    // Bit 0 of defaults means the modifier was omitted. In that case dirty gets 6 and the modifier
    // becomes EmptyModifier.
    int modifierDefault = defaults & 1;
    int dirty;
    if (modifierDefault != 0)  {
      dirty = changed | 6;
    }  else  {
      dirty = (composer.changed(modifier) ? 4 : 2) | changed;
    }
    if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2))  {
      if (modifierDefault != 0)  {
        modifier = EmptyModifier.INSTANCE;
      }
      // The box is about 20.71 wide and 25 tall.
      Modifier sized = Sizes.size(modifier, IconStyles.ICON_SIZE, 25.0F);
      // The colour is read from the current content colour local on each run.
      long contentColor = ((ColorHolder) composer.consume(ContentColors.LOCAL)).value;
      Boxes.box(composer, ComposeHelpers.drawWith(sized, new ColorDrawer(contentColor, (byte) 0)));
    }  else  {
      composer.skipToGroupEnd();
    }
    RecomposeScope scope = composer.endRestartGroup();
    if (scope != null)  {
      scope.block = new DividerRestart(modifier, changed, defaults);
    }
  }
}
