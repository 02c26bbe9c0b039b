package unnamed;

import java.security.GeneralSecurityException;

/** Interface for a factory that produces primitives. */
public interface PrimitiveFactory {
  /**
   * @return the primitive for {@code keyData}
   * @throws GeneralSecurityException if the creation of the primitive fails
   */
  Clamp create(KeyData keyData) throws GeneralSecurityException;
}
