/*
 * Callback interface whose single method receives two ChangeSource values together.
 */
package unnamed;

public interface PairListener {
    void apply(ChangeSource arg, ChangeSource arg1);
}
