/*
 * Exception raised with a pack's format number, keeping that number available to callers as
 * packFormat.
 */
package unnamed;

public final class UnsupportedPackFormatException extends PackException {
    public final int packFormat;

    public UnsupportedPackFormatException(int packFormat) {
        // The format number is spliced into the message text before Launcher.message processes it.
        super(Launcher.message("made for a newer version of the game (pack format " + packFormat + ", this game reads up to 4, Interchange packs 1.0)"));
        this.packFormat = packFormat;
    }
}
