package unnamed;

/** SimUtilsKt.initialMapCapacity under the name the pack code calls it by. */
public abstract class DistancesKt extends SimUtilsKt {
}
