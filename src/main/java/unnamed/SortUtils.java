package unnamed;

import java.util.List;
import java.util.HashSet;
import java.util.HashMap;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class SortUtils extends CollectionUtils {

    /**
     * Numbers the vehicles of an old save that have no unit number yet (0 or less): each gets, in
     * list order, the lowest positive number its owner does not use yet, as a bought vehicle does.
     * Empty slots (null) are skipped.
     */
    public static void copyOfIndexedProvider(List vehicles, Command ownerOf, Command unitNumberOf, ComposeFunction setUnitNumber) {
        HashMap used = new HashMap();
        for (Object vehicle : vehicles) {
            if (vehicle != null) {
                int number = ((Number) unitNumberOf.invoke(vehicle)).intValue();
                if (number > 0) {
                    Object owner = ownerOf.invoke(vehicle);
                    HashSet numbers = (HashSet) used.get(owner);
                    if (numbers == null) {
                        numbers = new HashSet();
                        used.put(owner, numbers);
                    }
                    numbers.add(number);
                }
            }
        }
        for (Object vehicle : vehicles) {
            if (vehicle != null && ((Number) unitNumberOf.invoke(vehicle)).intValue() <= 0) {
                Object owner = ownerOf.invoke(vehicle);
                HashSet numbers = (HashSet) used.get(owner);
                if (numbers == null) {
                    numbers = new HashSet();
                    used.put(owner, numbers);
                }
                int number = 1;
                while (numbers.contains(number)) {
                    number++;
                }
                numbers.add(number);
                setUnitNumber.invoke(vehicle, number);
            }
        }
    }

    /**
     * The exit side (0..3) of a road vehicle's step, from bits 2 and 3 of its packed position
     * (cell << 4 | exit << 2 | entry), as AgentMovement.getDirection reads it.
     */
    public static int directionOf(int position) {
        return position >> 2 & 3;
    }
}
