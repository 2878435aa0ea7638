/*
 * Adapts two composable calls to a two-argument invoke, chosen by the constructor used. The first
 * constructor stores kind 0 and forwards to Closeables.attach with the flags ORed with 1; the
 * second stores kind 1 and forwards to ScoreComponentsKt.ChunkedRows with the list, flags and
 * lambda. The first argument is the Composer; the second must be a non-null Integer and is
 * otherwise unused.
 */
package unnamed;

import java.util.List;

public final class DualActionHandler implements BinaryOperation {
    public final byte kind;
    public final Object target;
    public final ComposeFunction callback;
    public final byte flags;

    public DualActionHandler(ProviderHolder h, ComposeFunction i, int g) {
        this.kind = (byte) 0;
        this.target = h;
        this.callback = i;
        // Only the low 8 bits of g are kept.
        this.flags = (byte) g;
    }

    public DualActionHandler(List h, int g, RestartableLambda i, int i1) {
        this.kind = (byte) 1;
        this.target = h;
        this.flags = (byte) g;
        this.callback = i;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProviderHolder holder = (ProviderHolder) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Closeables.attach(holder, (ComposeFunction) this.callback, composer, AppHelpers.spreadBits(this.flags | 1));
                return xk2.a;
            default:
                List list = (List) this.target;
                RestartableLambda effect = (RestartableLambda) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ScoreComponentsKt.ChunkedRows(list, this.flags, effect, composer2, AppHelpers.spreadBits(385));
                return xk2.a;
        }
    }
}
