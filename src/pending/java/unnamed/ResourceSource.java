package unnamed;

import java.util.Map;

public interface ResourceSource {
    /**
     * Both hooks are optional and default to null, so implementers may leave them out.
     */
    default BinaryOperation getPlaceholder() {
        return null;
    }

    default ComposableLambda0 getOverride() {
        return null;
    }

    Map getValues();

    void reset();

    int getCount();

    ComposableLambda0 getSource();

    int getSize();
}
