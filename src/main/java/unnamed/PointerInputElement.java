/*
 * Describes a pointer-input modifier by two keys and a handler, and builds or refreshes the
 * matching PointerInputNode. create makes a fresh node, while update copies the keys and handler
 * onto an existing node and resets its pointer input only when something relevant changed.
 * Equality and hashing use the same three fields.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends ModifierElement {
    public final Object key;
    public final Object extraKey;
    public final PointerInputEventHandler pointerInputHandler;

    public PointerInputElement(Object key, Object extraKey, PointerInputEventHandler pointerInputEventHandler, int mask) {
        // Bit 2 of mask discards the passed extraKey so it stays null; e.g. mask 2 with extraKey
        // "a" stores null, while mask 1 keeps "a".
        extraKey = (mask & 2) != 0 ? null : extraKey;
        this.key = key;
        this.extraKey = extraKey;
        this.pointerInputHandler = pointerInputEventHandler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputElement)) {
            return false;
        }
        PointerInputElement pointerInputElement = (PointerInputElement) other;
        // Keys use value equality, but the handler must be the very same instance.
        if (CollectionUtils.equal(this.key, pointerInputElement.key) && CollectionUtils.equal(this.extraKey, pointerInputElement.extraKey) && this.pointerInputHandler == pointerInputElement.pointerInputHandler) {
            return true;
        }
        return false;
    }

    @Override
    public final BaseModifierNode create() {
        return new PointerInputNode(this.key, this.extraKey, this.pointerInputHandler);
    }

    @Override
    public final void update(BaseModifierNode node) {
        PointerInputNode pointerInputNode = (PointerInputNode) node;
        Object oldKey = pointerInputNode.key;
        Object newKey = this.key;
        boolean equal = true & CollectionUtils.equal(oldKey, newKey);
        pointerInputNode.key = newKey;
        Object oldExtraKey = pointerInputNode.extraKey;
        Object newExtraKey = this.extraKey;
        if (!CollectionUtils.equal(oldExtraKey, newExtraKey)) {
            equal = false;
        }
        pointerInputNode.extraKey = newExtraKey;
        PointerInputEventHandler pointerInputEventHandler = this.pointerInputHandler;
        // Only the handler's class is compared here, so a new handler instance of the same class
        // replaces the old one without a reset.
        if (pointerInputNode.pointerInputHandler.getClass() != pointerInputEventHandler.getClass()) {
            equal = false;
        }
        if (!equal) {
            pointerInputNode.resetPointerInput();
        }
        pointerInputNode.pointerInputHandler = pointerInputEventHandler;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        Object key = this.key;
        int extraKeyHash = 0;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        int partial = keyHash * 31;
        Object extraKey = this.extraKey;
        if (extraKey != null) {
            extraKeyHash = extraKey.hashCode();
        }
        // Combines as (keyHash*31 + extraKeyHash)*961 + handlerHash, with null keys counting as 0;
        // e.g. hashes 1, 2 and 3 give 33*961 + 3 = 31716.
        return this.pointerInputHandler.hashCode() + ((partial + extraKeyHash) * 31 * 31);
    }
}
