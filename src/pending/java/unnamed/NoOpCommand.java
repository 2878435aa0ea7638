/*
 * Holds a single shared instance of this Command3 subclass, created at class initialization.
 */
package unnamed;

public final class NoOpCommand extends Command3 {
    public static final NoOpCommand INSTANCE;

    static {
        NoOpCommand noOpCommand = new NoOpCommand();
        INSTANCE = noOpCommand;
    }
}
