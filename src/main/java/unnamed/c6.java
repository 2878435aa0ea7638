package unnamed;

/**
 * Maps the vehicle model numbers a save holds to the loaded packs' numbers, for the entities
 * SaveCodec.readEntities reads.
 */
public final class c6 {
    public final int[] vehicleMap;

    public c6(int[] vehicleMap) {
        this.vehicleMap = vehicleMap;
    }

    // The current number of saved model number saved; an unknown one stops the load.
    public final Object h(int saved) {
        return SaveCodec.indexOfVehicle(this.vehicleMap, saved);
    }
}
