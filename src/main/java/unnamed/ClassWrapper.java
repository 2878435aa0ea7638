/*
 * Wraps a java.lang.Class so that two wrappers are equal and hash alike exactly when their Class
 * objects are equal. Its text form is the class followed by a note that Kotlin reflection is
 * unavailable.
 */
package unnamed;

public final class ClassWrapper implements ClassReflection {

    public ClassWrapper(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassWrapper) {
            Class other = ((ClassWrapper)obj).jClass;
            if (jClass.equals(other))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder()).append(jClass.toString()).append(" (Kotlin reflection is not available)").toString();
    }

    public final Class jClass;
}
