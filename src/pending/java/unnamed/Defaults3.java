/*
 * Holds two shared default constants, built once at class load.
 */
package unnamed;

public abstract class Defaults3 {

    public static final SpecBuilder DefaultSpec = new SpecBuilder((byte) 6);

    public static final long DefaultPacked = PackedBits.pack(0, 0, 0, 0, 15);
}
