/*
 * Base for random sources backed by a java.util.Random obtained from getImpl.
 */
package unnamed;

import java.util.Random;

public abstract class PlatformRandomSource extends RandomSource {
    public abstract Random getImpl();

    public PlatformRandomSource() {
        super(0);
    }
}
