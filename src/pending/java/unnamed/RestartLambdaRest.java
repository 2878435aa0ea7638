package unnamed;

import android.graphics.drawable.Drawable;

/**
 * RestartLambda's kinds 8 and 13, moved here unchanged: the restarts of ChatPanelsKt.showProfileEditor
 * (now in ChatPanelsKtRest; ContentFn exists nowhere) and of LayoutArrangement.DrawIcon, which nothing
 * in the program calls (LayoutArrangement is a kind grab-bag of another version whose classes exist
 * nowhere). Until they move back, such a RestartLambda takes RestartLambda's default branch; nothing
 * makes one except those two composables themselves.
 */
public final class RestartLambdaRest {
    public final Object first;
    public final Object second;
    public final Object third;

    public RestartLambdaRest(RestartLambda lambda) {
        this.first = lambda.first;
        this.second = lambda.second;
        this.third = lambda.third;
    }

    public final Object invoke(Object composer, int flags, byte kind) {
        switch (kind) {
            case 8:
                ChatPanelsKt.showProfileEditor((GameSettings) this.first, (ContentFn) this.second, (ContentSlot3) this.third,
                        (Composer) composer, flags);
                return Unit.INSTANCE;
            case 13:
                ((LayoutArrangement) this.first).DrawIcon((Drawable) this.second, (Composer) composer, flags);
                return Unit.INSTANCE;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
