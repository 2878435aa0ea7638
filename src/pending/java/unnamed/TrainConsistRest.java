package unnamed;

/**
 * A member of TrainConsist that nothing calls yet and that needs a helper no file has
 * (ArrayUtils.pickElement, a random pick). TrainConsist is final, so it is kept here unchanged, as
 * written inside that class; it moves back once a caller and the helper exist.
 */
final class TrainConsistRest {
    public final Area getCurrentStation() {
        int id = ArrayUtils.pickElement(this.wagonIds);
        return network.getArea(id);
    }
}
