/*
 * Every encrypt call uses the primary entry of the BackendContext and prefixes its output with
 * that entry's payload. decrypt first tries the entries found for the leading 5 bytes on the
 * remaining bytes, then tries the entries found under the empty prefix on the whole input. Both
 * monitor fields always hold Clamp.defaultMonitor.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Encrypts with the primary key and decrypts by trying the keys whose prefix matches the
 * ciphertext, then the raw keys.
 */
public final class KeysetAead implements SymmetricCipher {
    public final BackendContext keysetHandle;
    public final Monitor encryptMonitor;
    public final Monitor decryptMonitor;

    public KeysetAead(final BackendContext keysetHandle) {
        // Both branches assign this same monitor to both fields. Only a keyset with entries also
        // resolves a monitoring client and binds the handle.
        Monitor monitor = Clamp.defaultMonitor;
        this.keysetHandle = keysetHandle;
        if (!((KeysetInfo) keysetHandle.keysetInfo).entries.isEmpty()) {
            MonitoringClient registeredClient =
                    (MonitoringClient) MonitoringRegistry.globalInstance.clientReference.get();
            MonitoringClient monitoringClient =
                    registeredClient == null ? MonitoringRegistry.defaultClient : registeredClient;
            Clamp.bind(keysetHandle);
            monitoringClient.getClass();
            this.encryptMonitor = monitor;
            this.decryptMonitor = monitor;
            return;
        }
        this.encryptMonitor = monitor;
        this.decryptMonitor = monitor;
    }

    @Override
    public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {
        final Monitor monitor = this.encryptMonitor;
        final CryptoParams primary = (CryptoParams) this.keysetHandle.primary;

        try {
            // The output is the payload bytes followed by the primary cipher's output. For
            // example, a 5-byte payload and a 20-byte inner ciphertext give 25 bytes.
            byte[] output =
                    Intrinsics.concat(
                            primary.payload == null ? null : Arrays.copyOf(primary.payload, primary.payload.length),
                            ((SymmetricCipher) primary.secondary).encrypt(plaintext, associatedData));
            int keyId = primary.version;
            monitor.getClass();
            return output;
        } catch (final GeneralSecurityException e) {
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) {
        // Ciphertexts of prefixed keys start with a 5-byte key prefix.
        if (ciphertext.length > 5) {
            // A 6-byte input gives a 5-byte prefix and a 1-byte remainder. Inputs of 5 bytes or
            // fewer skip this loop and go straight to the raw keys.
            final byte[] prefix = Arrays.copyOf(ciphertext, 5);
            final byte[] ciphertextNoPrefix =
                    Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            // Keys are tried in the order lookup returns them. The first successful decryption is
            // returned at once, and each failure is only logged.
            for (final CryptoParams cryptoParams : (List<CryptoParams>) this.keysetHandle.lookup(prefix)) {
                try {
                    final byte[] output =
                            ((SymmetricCipher) cryptoParams.secondary).decrypt(ciphertextNoPrefix, associatedData);
                    final Monitor monitor = this.decryptMonitor;
                    monitor.getClass();
                    return output;
                } catch (final GeneralSecurityException e) {
                    // Although the prefix matches, data cannot be decrypted. Try the next key.
                    PrimitiveFactoryImpl.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Try to decrypt with raw keys.
        for (final CryptoParams cryptoParams : (List<CryptoParams>) this.keysetHandle.lookup(ByteUtil.EMPTY)) {
            try {
                // Raw keys get the full input, with no bytes split off. Their failures are not
                // logged.
                final byte[] output =
                        ((SymmetricCipher) cryptoParams.secondary).decrypt(ciphertext, associatedData);
                final Monitor monitor = this.decryptMonitor;
                monitor.getClass();
                return output;
            } catch (final GeneralSecurityException e) {
                // Just ignore the exception, and try the next key.
            }
        }
        final Monitor monitor = this.decryptMonitor;
        monitor.getClass();
        // Reached when every candidate key failed or none was found.
        Requirements.fail(
                "decryption failed");
        return null;
    }
}
