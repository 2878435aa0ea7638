package unnamed;

/**
 * A message that travels over a wire connection between the host and a player (chat, frames,
 * requests, refusals ...). The codec turns each kind into bytes and back.
 */
public interface Message {
}
