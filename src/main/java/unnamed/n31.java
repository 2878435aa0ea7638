package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Map helpers and the train formation's save format, under the short name the save code uses.
 */
public final class n31 {
    private n31() {
    }

    // Initial capacity for a hash map that is to hold expectedSize entries without growing.
    public static int G(int expectedSize) {
        return CollectionUtils.mapCapacity(expectedSize);
    }

    /**
     * The value under key. A missing key throws, so a writer walking a map's own keys never writes
     * a made-up value; a key present with a null value gives null.
     */
    public static Object w(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Reads a train's formation as n0 writes it: the car count, then each car's model and cargo.
     * A count past the end of the data ends in the reader's own error.
     */
    public static ArrayList S(SaveReader reader) {
        long count = reader.readVarint();
        ArrayList cars = new ArrayList((int) Math.min(count, 64L));
        for (long k = 0; k < count; k++) {
            int model = reader.readInt();
            int cargo = reader.readInt();
            cars.add(new TrainCar(model, cargo));
        }
        return cars;
    }

    // Writes a train's formation in the form S reads.
    public static void n0(BufferWriter writer, List formation) {
        writer.writeVarint(formation.size());
        for (Object o : formation) {
            TrainCar car = (TrainCar) o;
            writer.writeSignedInt(car.model);
            writer.writeSignedInt(car.cargo);
        }
    }

    // A mutable state holding value (StateKt.mutableStateOf), under the name the kit's composables
    // remember their flags and widths by.
    public static ParcelableMutableState L(Object value) {
        return StateKt.mutableStateOf(value);
    }

    /**
     * Whether a train's formation, as a save gives it, fits the packs: at least one car, every
     * car's model in the set, and each car's cargo either none (-1) or one its model carries.
     */
    public static boolean g0(Callbacks packSet, List formation) {
        if (formation.isEmpty()) {
            return false;
        }
        for (Object o : formation) {
            TrainCar car = (TrainCar) o;
            Area model = packSet.findArea(car.model);
            if (model == null) {
                return false;
            }
            if (car.cargo != -1 && !ArrayUtils.contains(model.values, car.cargo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * After a load has checked a vehicle's orders: a vehicle keeps its timetabled service only
     * while the world still has it and the service calls at no more stops than the vehicle has
     * orders; otherwise it runs without one (-1).
     */
    public static void X(WorldMap world, FleetVehicle vehicle) {
        int key = vehicle.getServiceId();
        if (key < 0) {
            return;
        }
        Service service = (Service) world.services.get(key);
        if (service == null || service.stops.length > vehicle.getOrders().size()) {
            vehicle.setServiceId(-1);
        }
    }
}
