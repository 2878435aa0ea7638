package unnamed;

/**
 * Script of the resource environment's locale ("Latn" ...; empty when the locale names none).
 */
public final class ScriptTag {
    public final String name;

    public ScriptTag(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ScriptTag && name.equals(((ScriptTag) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
