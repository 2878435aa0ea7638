package unnamed;

public abstract class Defaults {
    // The animation defaults this holder had (unset size, size converters, small size and shape)
    // wait in DefaultsRest: nothing reads them and their value classes exist nowhere.
}
