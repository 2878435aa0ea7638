/*
 * Modifier element that passes one Command to a UiNodeUpdater node. create builds a new node
 * holding the command. update writes the current command into an existing node in place of
 * building one.
 */
package unnamed;

final class TransformModifierNode extends ModifierElement {
    public final Command command;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformModifierNode)) {
            return false;
        }
        // Commands are compared by reference, so two elements holding equal but distinct command
        // objects are unequal.
        if (this.command != ((TransformModifierNode) other).command) {
            return false;
        }
        return true;
    }

    public TransformModifierNode(Command command) {
        this.command = command;
    }

    @Override
    public BaseModifierNode create() {
        UiNodeUpdater graphicsCoordinate = new UiNodeUpdater();
        graphicsCoordinate.updater = this.command;
        return graphicsCoordinate;
    }

    @Override
    public void update(BaseModifierNode node) {
        UiNodeUpdater graphicsCoordinate = (UiNodeUpdater) node;
        graphicsCoordinate.updater = this.command;
    }

    @Override
    public int hashCode() {
        return this.command.hashCode();
    }
}
