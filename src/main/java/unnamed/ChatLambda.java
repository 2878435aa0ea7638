package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The goal form's add (kind 1): the goal built from the form joins the map's goals, sent as the
 * editor's goals action for company, and the form is done with it (onDone).
 */
public final class ChatLambda implements aa0 {
    public final Objective goal;
    public final Command onAction;
    public final int company;
    public final List goals;
    public final Command onDone;
    public final byte kind;

    public ChatLambda(Objective goal, Command onAction, int company, List goals, Command onDone, byte kind) {
        this.goal = goal;
        this.onAction = onAction;
        this.company = company;
        this.goals = goals;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The button is off without a goal; a late tap does nothing.
        if (this.goal == null) {
            return Unit.INSTANCE;
        }
        ArrayList next = new ArrayList(this.goals);
        next.add(this.goal);
        this.onAction.invoke(new EditorObjectivesAction(this.company, next));
        this.onDone.invoke(this.goal);
        return Unit.INSTANCE;
    }
}
