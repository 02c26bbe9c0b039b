/*
 * The result is an untyped Object, so each caller casts it to the engine it requested.
 */
package unnamed;

import java.security.Provider;

/** Gives a JCA engine (Cipher, KeyFactory, Mac or Signature) for an algorithm; a null provider means the default lookup. */
public interface CryptoProvider {
    Object getCryptoInstance(String algorithm, Provider provider);
}
