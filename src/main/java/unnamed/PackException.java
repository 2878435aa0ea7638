package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A content pack that can't be used: errors holds one line per problem found, so a caller can show
 * the first one or all of them.
 */
public class PackException extends Exception {
    public final List errors;

    public PackException(List errors) {
        super(String.join("; ", (List<String>) errors));
        this.errors = errors;
    }

    /**
     * A single problem; the int is the form's marker and carries no data (callers pass 0).
     */
    public PackException(String error, int unused) {
        this(Collections.singletonList(error));
    }
}
