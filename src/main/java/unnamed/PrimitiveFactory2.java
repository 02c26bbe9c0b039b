package unnamed;

import java.security.GeneralSecurityException;

/**
 * Pairs a primitive class and a key class with a way to build a primitive from a key.
 */
public interface PrimitiveFactory2 {

    /**
     * @return the {@link Class} object of the primitives this factory creates.
     */
    Class getPrimitiveClass();

    /** Creates a primitive for the given key. */
    Object createPrimitive(BackendContext key) throws GeneralSecurityException;

    /** @return the {@link Class} object for the type of keys that this factory supports */
    Class getKeyClass();
}
