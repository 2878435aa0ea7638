package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class CargoTypes {
    /**
     * Built once at class initialisation, in the order mail, goods, food.
     */
    public static final List cargoTypes = Launcher.listOf(new String[]{"mail", "goods", "food"});

    /** The base game's cargo ids in cargo-index order, as the pack check lists and looks them up. */
    public static final Ids known = new Ids(CargoData.CARGO_NAMES);

    /**
     * Cargos that only later content brings (CargoCatalog.SPECIAL_CARGO): a pack may name them, but
     * one that uses them without adding them itself needs format 4.
     */
    public static final List future = Launcher.listOf(new String[]{"lithium", "batteries", "hydrogen"});

    /** A list of cargo ids that also gives the index of an id (-1 for one it lacks). */
    public static final class Ids extends AbstractList {
        private final List ids;

        public Ids(List ids) {
            this.ids = ids;
        }

        public int invoke(Object id) {
            return this.ids.indexOf(id);
        }

        @Override
        public Object get(int index) {
            return this.ids.get(index);
        }

        @Override
        public int size() {
            return this.ids.size();
        }
    }
}
