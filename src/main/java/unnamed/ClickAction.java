package unnamed;

/**
 * What a link span holds to run when its link is clicked.
 */
public interface ClickAction extends Runnable {
}
