package unnamed;

/** The activity's DrawReporter under the name the draw executor reads it by. */
public final class DrawnReporter extends DrawReporter {
}
