package unnamed;

/**
 * The node factory under the short name some screens declare it by (ix0.X); a function of no
 * arguments, so Composer.createNode takes it.
 */
public interface je0 extends kotlin.jvm.functions.Function0<Object> {
}
