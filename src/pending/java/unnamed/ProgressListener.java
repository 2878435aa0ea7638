/*
 * Declares a Listener2 subtype that adds no members.
 */
package unnamed;

public interface ProgressListener extends Listener2 {}
