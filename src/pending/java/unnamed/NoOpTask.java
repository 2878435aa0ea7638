/*
 * Task whose execute returns at once without doing anything.
 */
package unnamed;

public final class NoOpTask implements Task {
    @Override
    public final void execute() {}
}
