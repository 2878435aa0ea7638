package unnamed;

/**
 * What a text field asks of the soft keyboard; queued in order and folded into one restart and
 * one show/hide when the queue is run (TaskRunner kind 13). The order is the ordinal the fold reads.
 */
public enum KeyboardRequest {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
