/*
 * Builds the shared default codec factory and default options once, at class load.
 */
package unnamed;

public abstract class Defaults4 {

    public static final LazyFactory defaultCodec;
    public static final Options defaultOptions;

    static {
      defaultCodec = new LazyFactory(new ResourceProvider((byte) 23), (byte) 0);
      defaultOptions = new Options(Color2.DEFAULT, true);
    }

}
