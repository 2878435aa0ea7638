package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A content pack that can't be used: errors holds one line per problem found, so a caller can show
 * the first one or all of them. issues, names and details are the same list, for the code that
 * reads it under those names.
 */
public class PackException extends Exception {
    public final List errors;
    public final List issues;
    public final List names;
    public final List details;

    public PackException(List errors) {
        super(String.join("; ", (List<String>) errors));
        this.errors = errors;
        this.issues = errors;
        this.names = errors;
        this.details = errors;
    }

    /**
     * A single problem; the int is the form's marker and carries no data (callers pass 0).
     */
    public PackException(String error, int unused) {
        this(Collections.singletonList(error));
    }
}
