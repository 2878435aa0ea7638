/*
 * Holds fixed lookup tables built once in the static initializer: a list of five category names, a
 * price table and a capacity array, all public static and shared.
 */
package unnamed;

import java.util.List;

public abstract class MarketData {
    public static final List categories = Launcher.listOf(new String[]{"people", "bulk", "general", "liquid", "livestock"});
    public static final int[][] priceTable;
    public static final int[] capacities;

    static {
        int[] iArr = new int[5];
        iArr[0] = 800;
        iArr[1] = 400;
        iArr[2] = 300;
        iArr[3] = 600;
        iArr[4] = 200;
        int[] iArr2 = new int[5];
        iArr2[0] = 200;
        iArr2[1] = 100;
        iArr2[2] = 80;
        iArr2[3] = 150;
        iArr2[4] = 50;
        int[] iArr3 = new int[5];
        iArr3[0] = 600;
        iArr3[1] = 600;
        iArr3[2] = 300;
        iArr3[3] = 600;
        iArr3[4] = 150;
        int[] iArr4 = new int[5];
        iArr4[0] = 800;
        iArr4[1] = 100;
        iArr4[2] = 100;
        iArr4[3] = 100;
        iArr4[4] = 50;
        // priceTable has four rows of five ints each, so priceTable[r][c] needs r in 0..3 and c in
        // 0..4; capacities likewise has five entries, as many as categories.
        priceTable = new int[][]{iArr, iArr2, iArr3, iArr4};
        int[] iArr5 = new int[5];
        iArr5[0] = 50;
        iArr5[1] = 100;
        iArr5[2] = 200;
        iArr5[3] = 100;
        iArr5[4] = 200;
        capacities = iArr5;
    }
}
