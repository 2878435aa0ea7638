package unnamed;

import java.util.List;

/**
 * A single-argument action whose behavior depends on kind. Most kinds write arg, or a value
 * derived from it, into target. target may be null only for kind 18, and every other kind
 * dereferences it.
 */
public final class ValueSetterAction implements ComposableLambda0 {
    public final StateHolder target;
    public final byte kind;

    public ValueSetterAction(StateHolder target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                this.target.setValue((ColorSpaceOps) arg);
                return Unit.INSTANCE;
            case 1: {
                // Kinds 1, 2, 4, 5, 7 and 9 queue the command on the current game loop. With no
                // loop, the command is dropped.
                final GameCommand command = (GameCommand) arg;
                // Throws NullPointerException on a null argument. The same holds for each
                // getClass() below.
                command.getClass();
                GameLoop loop = (GameLoop) this.target.getValue();
                if (loop != null) {
                    loop.commands.add(command);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final GameCommand command = (GameCommand) arg;
                command.getClass();
                GameLoop loop = (GameLoop) this.target.getValue();
                if (loop != null) {
                    loop.commands.add(command);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SceneEntry entry = (SceneEntry) arg;
                entry.getClass();
                String name = entry.name;
                // Deletes the scene's ".ichscn" entry, then reloads the scene list so the state
                // reflects the removal.
                Geometry.getInstance().remove(name.concat(".ichscn"));
                this.target.setValue(SceneRepository.listScenes());
                return Unit.INSTANCE;
            }
            case 4: {
                final GameCommand command = (GameCommand) arg;
                command.getClass();
                GameLoop gameLoop = (GameLoop) this.target.getValue();
                if (gameLoop != null) {
                    gameLoop.commands.add(command);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final GameCommand command = (GameCommand) arg;
                command.getClass();
                GameLoop loop = (GameLoop) this.target.getValue();
                if (loop != null) {
                    loop.commands.add(command);
                }
                return Unit.INSTANCE;
            }
            case 6:
                this.target.setValue((SelectedItem) arg);
                return Unit.INSTANCE;
            case 7: {
                final GameCommand command = (GameCommand) arg;
                command.getClass();
                GameLoop loop = (GameLoop) this.target.getValue();
                if (loop != null) {
                    loop.commands.add(command);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8, 10, 12 and 13 wrap the int in a typed value before storing. A null arg
                // fails on unboxing.
                int i = ((Integer) arg).intValue();
                SelectedIndex value = new SelectedIndex(i);
                this.target.setValue(value);
                return Unit.INSTANCE;
            }
            case 9: {
                final GameCommand command = (GameCommand) arg;
                command.getClass();
                GameLoop loop = (GameLoop) this.target.getValue();
                if (loop != null) {
                    loop.commands.add(command);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                int i = ((Integer) arg).intValue();
                ShipId value = new ShipId(i);
                this.target.setValue(value);
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean it = (Boolean) arg;
                BoardOverlay.setFlag(target, it);
                return Unit.INSTANCE;
            }
            case 12: {
                int i = ((Integer) arg).intValue();
                SelectedLevel value = new SelectedLevel(i);
                this.target.setValue(value);
                return Unit.INSTANCE;
            }
            case 13: {
                int i = ((Integer) arg).intValue();
                SelectedMode value = new SelectedMode(i);
                this.target.setValue(value);
                return Unit.INSTANCE;
            }
            case 14: {
                String format = (String) arg;
                format.getClass();
                this.target.setValue(format);
                return Unit.INSTANCE;
            }
            case 15: {
                GameEntry entry = (GameEntry) arg;
                entry.getClass();
                String name = entry.name;
                // Both the ".ichg" and ".info" entries are removed before the saved-game list is
                // reloaded.
                Geometry.getInstance().remove(name.concat(".ichg"));
                Geometry.getInstance().remove(name.concat(".info"));
                this.target.setValue(FocusHelper.listSavedGames());
                return Unit.INSTANCE;
            }
            case 16:
                this.target.setValue((ColorSpaceOps) arg);
                return Unit.INSTANCE;
            case 17: {
                ToggleValue toggle = (ToggleValue) arg;
                // Stores onValue when enabled and offValue otherwise.
                this.target.setValue(toggle.enabled ? toggle.onValue : toggle.offValue);
                return Unit.INSTANCE;
            }
            case 18: {
                List uploads = (List) arg;
                // This is the only kind that tolerates a null target. Otherwise the update is
                // skipped.
                if (this.target != null) {
                    this.target.setValue(uploads);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Boolean flag = (Boolean) arg;
                // Unboxing fails fast on a null Boolean before it is stored. The same applies in
                // kinds 20 and 21.
                flag.booleanValue();
                target.setValue(flag);
                return Unit.INSTANCE;
            }
            case 20: {
                Boolean flag = (Boolean) arg;
                flag.booleanValue();
                target.setValue(flag);
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean flag = (Boolean) arg;
                flag.booleanValue();
                target.setValue(flag);
                return Unit.INSTANCE;
            }
            case 22: {
                final DrawDelegateNode drawDelegateNode = (DrawDelegateNode) arg;
                drawDelegateNode.getClass();
                Boolean b = (Boolean) this.target.getValue();
                // Content is drawn only while target holds true. A null value fails on unboxing.
                if (b) {
                    drawDelegateNode.drawContent2();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                String text = (String) arg;
                text.getClass();
                this.target.setValue(text);
                return Unit.INSTANCE;
            }
            case 24: {
                String text = (String) arg;
                text.getClass();
                // Input is capped at 64 characters here, 300 in kind 25, and 64 in kind 27.
                String shortened = StringOps.truncate(text, 64);
                this.target.setValue(shortened);
                return Unit.INSTANCE;
            }
            case 25: {
                String text = (String) arg;
                text.getClass();
                String shortened = StringOps.truncate(text, 300);
                this.target.setValue(shortened);
                return Unit.INSTANCE;
            }
            case 26: {
                String text = (String) arg;
                text.getClass();
                this.target.setValue(text);
                return Unit.INSTANCE;
            }
            case 27: {
                String email = (String) arg;
                email.getClass();
                this.target.setValue(StringOps.truncate(email, 64));
                return Unit.INSTANCE;
            }
            case 28: {
                EffectScope scope = (EffectScope) arg;
                scope.getClass();
                StateHolder value = this.target;
                // Unlike the other kinds, this returns a disposer bound to target instead of Unit.
                return new StateDisposer(value, (byte) 5);
            }
            default:
                // Kinds 0, 16 and any unlisted kind store the ColorSpaceOps argument as-is.
                this.target.setValue((ColorSpaceOps) arg);
                return Unit.INSTANCE;
        }
    }
}
