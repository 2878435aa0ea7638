package unnamed;

/**
 * A modifier node through which a FocusRequester finds the focus targets to ask: the requester
 * keeps every attached entry and searches the nodes below each.
 */
public interface FocusEntry extends Node2 {
}
