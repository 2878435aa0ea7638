/*
 * Builds, when the class loads, a shared map from GameUtil keys to float weights. Most weights are
 * 1.0, with risk at 0.01 and demand and supply at 0.4.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultWeights {
    public static final Map weights;

    static {
        weights = SimUtilsKt.pairsToMap(new Pair2[]{new Pair2(GameUtil.speedKey, Float.valueOf(1.0f)), new Pair2(GameUtil.loadKey, Float.valueOf(1.0f)), new Pair2(GameUtil.fuelKey, Float.valueOf(1.0f)), new Pair2(GameUtil.riskKey, Float.valueOf(0.01f)), new Pair2(GameUtil.timeKey, Float.valueOf(1.0f)), new Pair2(GameUtil.costKey, Float.valueOf(1.0f)), new Pair2(GameUtil.valueKey, Float.valueOf(1.0f)), new Pair2(GameUtil.demandKey, Float.valueOf(0.4f)), new Pair2(GameUtil.supplyKey, Float.valueOf(0.4f))});
    }
}
