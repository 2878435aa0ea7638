package unnamed;

/** What the gamepad's close button (pad_b) does with no dialog or menu open (KeyKindSelector). */
public interface ExitHandler {
    void onExit();
}
