/*
 * Registers a key manager once, when the class is first loaded. The initializer maps the primitive
 * class to a KeyTypeEntry for SymmetricCipher and registers PrimitiveFactoryImpl.INSTANCE as a
 * wrapper. Unless RegistrationPolicy.isRestricted() is true, it also registers a TypedKeyManager
 * for KeyProto with the same entry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeyTypeRegistry {

  public static final int defaultFlags = 0;

  static {
    KeyTypeEntry[] elements = new KeyTypeEntry[] { new KeyTypeEntry(6, SymmetricCipher.class) };
    HashMap primitiveToKeyTypeMap = new HashMap<>();
    KeyTypeEntry entryToRegister = elements[0];
    boolean alreadyRegistered = primitiveToKeyTypeMap.containsKey(entryToRegister.primitiveClass);
    Class primitiveClass = entryToRegister.primitiveClass;
    if (!alreadyRegistered) {
      primitiveToKeyTypeMap.put(primitiveClass, entryToRegister);
      Class<?> clazz = elements[0].primitiveClass;

      Collections.unmodifiableMap(primitiveToKeyTypeMap);
      int configNameField = ConfigMessage.CONFIG_NAME_FIELD_NUMBER;
      try {
        if (false) {
          throw (GeneralSecurityException) null;
        }
        KeyManagerRegistry.registerWrapper(PrimitiveFactoryImpl.INSTANCE);
        if (!RegistrationPolicy.isRestricted()) {
          Object dummy = TypedKeyManager.DEFAULT;
          KeyTypeEntry[] arr = new KeyTypeEntry[] { new KeyTypeEntry(6, SymmetricCipher.class) };
          KeyManagerRegistry.registerKeyManager(new TypedKeyManager(KeyProto.class, arr, 6), true);
        }
      } catch (GeneralSecurityException e) {
        // A GeneralSecurityException here becomes ExceptionInInitializerError, so the class fails
        // to load and later uses throw NoClassDefFoundError.
        throw new ExceptionInInitializerError(e);
      }
    } else {
      ArgumentErrors.raise(ClassNames.appendName(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
    }
  }
}
