/*
 * Two-constant enum, Real and Virtual, so Real has ordinal 0 and Virtual ordinal 1.
 */
package unnamed;

public enum DisplayKind {
   Real,
   Virtual;
}
