/*
 * Holds one vehicle's values as public final fields that the constructor fills once and callers
 * read directly. The constructor stores each argument as given. Maps and lists are kept by
 * reference, and nulls are kept. Beyond that there is only a short toString.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A vehicle of a pack, as vehicles.json gives it; a field the file leaves out is null (a vehicle
 * that replaces another keeps that one's values for it). firstName and secondName are its two
 * sprites, the second one shown off the wire.
 */
public final class SpritePair {
    public final String id;
    public final String replaces;
    public final TransportMode kind;
    /**
     * Raw maps, so neither keys nor values are typed here; readers must cast what they take out.
     */
    public final LinkedHashMap name;
    public final LinkedHashMap plural;
    public final LinkedHashMap type;
    public final Integer from;
    public final Integer until;
    public final Integer speed;
    public final Integer power;
    public final Integer weight;
    /**
     * cost and running are Long where the other numbers are Integer, so they take values past the
     * int range.
     */
    public final Long cost;
    public final Long running;
    public final Integer length;
    /**
     * A raw list; its element type is set by whoever builds the vehicle.
     */
    public final List carries;
    public final Integer capacity;
    public final String tender;
    public final String sprite;
    public final String spriteOffWire;
    public final Integer tractive;
    public final String traction;
    public final Integer dieselPower;
    public final Integer dieselSpeed;
    public final Integer life;
    public final Integer reliability;
    public final String plow;
    public final Boolean tram;
    public final Integer icebreaker;
    public final Boolean hovercraft;
    public final Integer range;
    public final String runway;
    public final Boolean floats;
    public final Boolean autonomous;
    public final String firstName;
    public final String secondName;

    /**
     * No argument is checked or copied. A map or list passed in stays shared with the caller, so
     * later changes to it show through this vehicle.
     */
    public SpritePair(String id, String replaces, TransportMode kind, LinkedHashMap name, LinkedHashMap plural, LinkedHashMap type,
                      Integer from, Integer until, Integer speed, Integer power, Integer weight, Long cost, Long running, Integer length,
                      List carries, Integer capacity, String tender, String sprite, String spriteOffWire, Integer tractive, String traction,
                      Integer dieselPower, Integer dieselSpeed, Integer life, Integer reliability, String plow, Boolean tram,
                      Integer icebreaker, Boolean hovercraft, Integer range, String runway, Boolean floats, Boolean autonomous) {
        this.id = id;
        this.replaces = replaces;
        this.kind = kind;
        this.name = name;
        this.plural = plural;
        this.type = type;
        this.from = from;
        this.until = until;
        this.speed = speed;
        this.power = power;
        this.weight = weight;
        this.cost = cost;
        this.running = running;
        this.length = length;
        this.carries = carries;
        this.capacity = capacity;
        this.tender = tender;
        this.sprite = sprite;
        this.spriteOffWire = spriteOffWire;
        this.tractive = tractive;
        this.traction = traction;
        this.dieselPower = dieselPower;
        this.dieselSpeed = dieselSpeed;
        this.life = life;
        this.reliability = reliability;
        this.plow = plow;
        this.tram = tram;
        this.icebreaker = icebreaker;
        this.hovercraft = hovercraft;
        this.range = range;
        this.runway = runway;
        this.floats = floats;
        this.autonomous = autonomous;
        // firstName and secondName have no parameters of their own. They always repeat sprite and
        // spriteOffWire, and are null exactly when those are.
        this.firstName = sprite;
        this.secondName = spriteOffWire;
    }

    /**
     * Prints only the id, so two vehicles with the same id read alike, and a null id prints as
     * "Vehicle(null)".
     */
    @Override
    public final String toString() {
        return "Vehicle(" + this.id + ")";
    }
}
