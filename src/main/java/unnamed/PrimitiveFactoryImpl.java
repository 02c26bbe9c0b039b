/*
 * A factory whose key class and primitive class are both SymmetricCipher, and which builds a
 * primitive by wrapping the given key in a new KeysetAead.
 */
package unnamed;

import java.util.logging.Logger;

public final class PrimitiveFactoryImpl implements PrimitiveFactory2 {
    public static final Logger LOGGER = Logger.getLogger(PrimitiveFactoryImpl.class.getName());

    /**
     * Shared instance of this factory, which holds no state of its own.
     */
    public static final PrimitiveFactoryImpl INSTANCE = new PrimitiveFactoryImpl();

    /**
     * @return the class of keys this factory supports.
     */
    @Override
    public Class getKeyClass() {
        return SymmetricCipher.class;
    }

    @Override
    public Class getPrimitiveClass() {
        return SymmetricCipher.class;
    }

    @Override
    public Object createPrimitive(BackendContext key) {
        // Each call builds a new KeysetAead, so no instance is shared between keys.
        return new KeysetAead(key);
    }
}
