package unnamed;

/**
 * A contract of the stop rules (SharedUtils) under the name they make their offers by. One Contract
 * model serves both kinds: the world keeps them all in its contracts list and reads them as such.
 */
public class ChapterEntry extends Contract {
    public ChapterEntry(int cargo, int firstId, int secondId, boolean bidirectional) {
        super(cargo, firstId, secondId, bidirectional);
    }
}
