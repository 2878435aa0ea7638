package unnamed;

/**
 * How a velocity tracker turns its samples into a velocity: a least-squares fit of a quadratic
 * (Lsq2), or the kinetic energy the pointer imparted between samples (Impulse).
 */
public enum VelocityStrategy {
    Lsq2,
    Impulse
}
