package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The title screen's picture producer (CityUiSections.TitledDialog, through produceState): run
 * with the produce scope, it reads the app's one drawable resource, drawable/app_icon, and hands
 * it to the produced state as a Paint2, which Panel draws blurred behind the title. Kind 0 is the
 * only body; the state keeps null (the plain background) until the picture is set.
 */
public final class CounterState extends ta2 implements ComposeFunction {
    /** The drawable the app's resources name (drawable:app_icon), by its asset path. */
    public static final String TITLE_PICTURE = "composeResources/com.rm.interchange.res/drawable/app_icon.png";

    public final int arity;
    public final byte kind;
    /** The produce scope this run was started with. */
    public Object scope;

    public CounterState(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public final Object r(Object result) {
        ResultUtils.throwIfFailed(result);
        switch (this.kind) {
            case 0: {
                ProduceStateScope produced = (ProduceStateScope) this.scope;
                byte[] bytes = ResourceFileReader.readBytes(TITLE_PICTURE);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // A file the platform can't read leaves the plain background.
                if (bitmap != null) {
                    produced.setValue(new Paint2(bitmap));
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Continuation o(Continuation completion, Object value) {
        CounterState copy = new CounterState(this.arity, completion, this.kind);
        copy.scope = value;
        return copy;
    }

    /** Called with the produce scope and the continuation; runs a fresh copy at once. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CounterState) o((Continuation) continuation, scope)).r(kotlin.Unit.INSTANCE);
    }
}
