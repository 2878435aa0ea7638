package unnamed;

import java.util.List;

/**
 * ValueSetterAction's kinds that nothing in the program creates (1 to 9, 12, 13, 15, 17, 22, 28;
 * 6, 7 and 29 are made only by SwitchingLambda2's kinds 0 and 2, which nothing creates, and
 * GameCommand is the world's Action), moved here unchanged. They wait on classes
 * of another version (GameCommand, SceneEntry, SelectedIndex, GameEntry, ToggleValue, EffectScope,
 * DrawDelegateNode ...); each moves back once its class exists and something makes that kind.
 * Until then such a kind takes ValueSetterAction's default.
 */
public final class ValueSetterActionRest {
    public final StateHolder target;

    public ValueSetterActionRest(ValueSetterAction action) {
        this.target = action.target;
    }

    public Object invoke(Object arg, byte kind) {
        switch (kind) {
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
            case 17: {
                ToggleValue toggle = (ToggleValue) arg;
                // Stores onValue when enabled and offValue otherwise.
                this.target.setValue(toggle.enabled ? toggle.onValue : toggle.offValue);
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
            case 28: {
                EffectScope scope = (EffectScope) arg;
                scope.getClass();
                StateHolder value = this.target;
                // Unlike the other kinds, this returns a disposer bound to target instead of Unit.
                return new StateDisposer(value, (byte) 5);
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
