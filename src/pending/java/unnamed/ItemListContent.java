/*
 * Renders a list action in two stages chosen by the variant byte. Variant 0 shows a scaffold whose
 * content is a remembered lambda wrapping a copy of this object with variant 1. That copy renders
 * a text button whose action is cached in the composer and rebuilt only when the model, item
 * content, selected index, items or footer content change.
 */
package unnamed;

import java.util.List;

public final class ItemListContent implements ComposeFunction {
    public final byte variant;
    public final PieceSlot model;
    public final List items;
    public final Command itemContent;
    public final int selectedIndex;
    public final Command footerContent;

    public ItemListContent(PieceSlot model, List items, Command itemContent, int selectedIndex, Command footerContent, byte variant) {
        this.variant = variant;
        this.model = model;
        this.items = items;
        this.itemContent = itemContent;
        this.selectedIndex = selectedIndex;
        this.footerContent = footerContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean shouldRun = false;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // shouldRun stays false only when the low two bits of flags are exactly 2; for
                // example flags 2 gives false and flags 3 or 0 gives true, and when the composer
                // declines to execute, the group is skipped.
                if ((flags & 3) != 2) {
                    shouldRun = true;
                }
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    // The new instance copies every field, so variant 1 sees the same model, items
                    // and commands.
                    UiComponents.renderScaffold(ComposableLambdas.rememberComposableLambda(-817388299, new ItemListContent(this.model, this.items, this.itemContent, this.selectedIndex, this.footerContent, (byte) 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                if ((flags & 3) != 2) {
                    shouldRun = true;
                }
                if (composer.shouldExecute(flags & 1, shouldRun)) {
                    String label = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.listActionLabel.getValue(), composer);
                    PieceSlot model = this.model;
                    List items = this.items;
                    // The action is only enabled with a model and fewer than 100 items
                    boolean enabled = model != null && items.size() < 100;
                    // Bitwise | rather than || makes every changed and changedInstance call run,
                    // whatever the earlier results.
                    boolean changed = composer.changed(model) | composer.changedInstance(this.itemContent);
                    int selectedIndex = this.selectedIndex;
                    boolean anyChanged = changed | composer.changed(selectedIndex) | composer.changed(items);
                    Command command = this.footerContent;
                    boolean allChanged = composer.changedInstance(command) | anyChanged;
                    Object remembered = composer.rememberedValue();
                    // A fresh ItemListAction is built when any input changed or nothing has been
                    // remembered yet, then stored so later passes reuse it.
                    if (allChanged || remembered == Composer.EMPTY) {
                        remembered = new ItemListAction(model, this.itemContent, selectedIndex, items, command, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    UiComponents.renderTextButton(label, enabled, true, (ContentSlot3) remembered, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
