/*
 * Contract for byte-array encryption and decryption that take associated data alongside the input.
 * Both directions may throw the standard JCE checked exceptions for bad keys, parameters, padding
 * or block size.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface SymmetricCipher {
    byte[] decrypt(byte[] input, byte[] associatedData) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;

    byte[] encrypt(byte[] input, byte[] associatedData) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
}
