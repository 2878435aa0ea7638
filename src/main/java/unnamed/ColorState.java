package unnamed;

/**
 * An int state under the name some screens hold it by (picked kinds, years, scales); Value is one.
 */
public interface ColorState extends g51 {
    int getInt();

    void setInt(int value);
}
