/*
 * Packs 256 small costs into 128 bytes, two per byte, and reads them back. Only the low three bits
 * of each cost survive packing, so isNibblePacked accepts exactly the byte arrays that packNibbles
 * can produce.
 */
package unnamed;

public abstract class NibbleCodec {
    public static byte[] packNibbles(int[] trailCosts) {
        boolean block;
        if (trailCosts.length == 256) {
            block = true;
        } else {
            block = false;
        }

        if (block) {
            byte[] b = new byte[128];
            for (int i = 0; i < 128; i++) {
                // The even index fills the low nibble and the odd index the high one: costs 5 and
                // 3 give 5 | 3 << 4 = 0x35.
                b[i] = (byte) ((trailCosts[i * 2] & 7) | ((trailCosts[i * 2 + 1] & 7) << 4));
            }

            return b;
        } else {
            PieceFunction.throwIllegalArgument("Failed requirement.");
            return null;
        }
    }

    public static int[] unpackNibbles(byte[] data) {
        int[] ints = new int[256];
        for (int i = 0; i < 256; i++) {
            ints[i] = (data[i >> 1] >> ((i & 1) * 4)) & 0xF;
        }

        return ints;
    }

    public static boolean isNibblePacked(byte[] data) {
        if (data.length != 128) {
            return false;
        } else {
            for (byte b : data) {
                // Mask 0x88 tests bit 3 of both nibbles, which packing always clears.
                if ((b & 0x88) != 0) {
                    return false;
                }
            }

            return true;
        }
    }

}
