/*
 * Builds the services list once at class initialisation, from an iterator over a single
 * DefaultServiceProvider. Any failure while creating that iterator is rethrown as
 * ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class LoadedServices {
    public static final List services;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        SequenceIterable sequence = new SequenceIterable(iterator, (byte) 1);
        // SingleUseSequence is iterated here by Sequences.toList, so callers read the resulting
        // list and never the sequence itself.
        services = Sequences.toList(new SingleUseSequence(sequence));
    }
}
