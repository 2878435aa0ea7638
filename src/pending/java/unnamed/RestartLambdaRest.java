package unnamed;

import android.graphics.drawable.Drawable;

/**
 * RestartLambda's kind 13, moved here unchanged: the restart of LayoutArrangement.DrawIcon, which
 * nothing in the program calls (LayoutArrangement is a kind grab-bag of another version whose
 * classes exist nowhere). Until it moves back, a RestartLambda of kind 13 takes RestartLambda's
 * default branch; nothing makes one except DrawIcon itself.
 */
public final class RestartLambdaRest {
    public final Object first;
    public final Object second;

    public RestartLambdaRest(RestartLambda lambda) {
        this.first = lambda.first;
        this.second = lambda.second;
    }

    public final Object invoke(Object composer, int flags, byte kind) {
        switch (kind) {
            case 13:
                ((LayoutArrangement) this.first).DrawIcon((Drawable) this.second, (Composer) composer, flags);
                return Unit.INSTANCE;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
