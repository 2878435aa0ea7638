/*
 * Value type pairing a label with an action block. Equality, hashing and the text form all use
 * both fields, so two instances match only when label and action both compare equal through
 * CollectionUtils.areEqual.
 */
package unnamed;

public final class AccessibilityAction {
    public final String label;
    public final ComposableBlock action;

    public AccessibilityAction(String str, ComposableBlock composableBlock) {
        this.label = str;
        this.action = composableBlock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction accessibilityAction = (AccessibilityAction) obj;
        if (!CollectionUtils.areEqual(this.label, accessibilityAction.label)) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.action, accessibilityAction.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        int i = 0;
        // The hash is 31 times the label hash plus the action hash, with a null field counting as
        // 0. With a null label the result is just the action's hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ComposableBlock composableBlock = this.action;
        if (composableBlock != null) {
            i = composableBlock.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
