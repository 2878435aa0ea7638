package unnamed;

/**
 * What ends the free run ahead of a train's head (TrainLogic.scanAhead), in the order the tick loop
 * tells them apart by ordinal: nothing within reach, another train on the track ahead (every 128
 * ticks it looks for another way), a signal at danger, the stop point at its station (it starts
 * to dwell and serves the stop), its depot (it goes in), the end of its path (it searches again),
 * and snow too deep to run through (it digs).
 */
public enum BlockReason {
    NONE,
    TRAIN,
    SIGNAL,
    STATION,
    DEPOT,
    PATH_END,
    SNOW
}
