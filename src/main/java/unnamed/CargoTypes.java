package unnamed;

import java.util.List;

public abstract class CargoTypes {
    /**
     * Built once at class initialisation, in the order mail, goods, food.
     */
    public static final List cargoTypes = Launcher.listOf(new String[]{"mail", "goods", "food"});
}
