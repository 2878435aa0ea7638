package unnamed;

/**
 * Something whose content is composed by a call to render; a view of this kind composes it when
 * its composition runs (MultiFunction kind 7).
 */
public interface Renderable {
    void render(int changed, Composer composer);
}
