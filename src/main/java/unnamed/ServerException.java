package unnamed;

import java.io.IOException;

/**
 * The host turned the request away; code is the reason it sent (1 when the reply made no sense).
 * The join screen turns code 2, the game's key, into text (ConnectionScreens.join); other codes
 * show this message.
 */
public final class ServerException extends IOException {
    public final int code;

    public ServerException(int code) {
        super("turned away (" + code + ")");
        this.code = code;
    }
}
