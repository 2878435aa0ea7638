/*
 * Abstract base that adds nothing to ComposeUtils3.
 */
package unnamed;

public abstract class ScopeBase extends ComposeUtils3 {}
