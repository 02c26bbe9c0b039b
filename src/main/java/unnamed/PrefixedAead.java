/*
 * Wraps a keyset of AEAD primitives behind one encrypt/decrypt pair. Encryption uses the primary
 * entry and passes that entry's payload together with the inner ciphertext to mf0.s. Decryption
 * first tries entries whose prefix matches the first 5 bytes, giving them the remaining bytes. It
 * then tries entries under the empty prefix with the whole ciphertext. The first success is
 * returned.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PrefixedAead implements i3 {
    public final BackendContext keysetHandle;
    public final Monitor encryptionMonitor = Clamp.NO_OP_MONITOR;
    public final Monitor decryptionMonitor = Clamp.NO_OP_MONITOR;

    public PrefixedAead(BackendContext serviceContract) {
        this.keysetHandle = serviceContract;
        // Setup runs only for a non-empty keyset info list. The monitoring client comes from the
        // cache, or the default instance if the cache holds none, and the primary entry is
        // checked. Both monitors stay the no-op monitor.
        if (!((fr0) this.keysetHandle.keysetInfo).a.isEmpty()) {
            zr0 monitoringClient = (zr0) CacheHolder.INSTANCE.cache.get();
            if (monitoringClient == null) {
                monitoringClient = CacheHolder.DEFAULT_INSTANCE;
            }
            Clamp.checkPrimary(this.keysetHandle);
            monitoringClient.getClass();
        }
    }

    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) {
        // Only ciphertexts longer than 5 bytes can carry a prefix plus a body; a 30-byte input
        // splits into a 5-byte prefix and a 25-byte body.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            Iterator it = ((List<CryptoParams>) this.keysetHandle.getEntries(prefix)).iterator();
            while (it.hasNext()) {
                CryptoParams cryptoParams = (CryptoParams) it.next();
                try {
                    // the decrypt call may throw this checked exception without declaring it
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    byte[] decrypted = ((i3) cryptoParams.secondary).b(ciphertextNoPrefix, associatedData);
                    this.decryptionMonitor.getClass();
                    return decrypted;
                } catch (GeneralSecurityException e) {
                    // A prefix match that fails to decrypt is only logged, and the next entry with
                    // the same prefix is tried.
                    LogHolder.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Fallback for entries stored under the empty prefix; they get the full, unsplit
        // ciphertext, and their failures are skipped silently.
        for (CryptoParams cryptoParams2 : (List<CryptoParams>) this.keysetHandle.getEntries(ByteUtil.EMPTY_PREFIX)) {
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                byte[] decrypted2 = ((i3) cryptoParams2.secondary).b(ciphertext, associatedData);
                this.decryptionMonitor.getClass();
                return decrypted2;
            } catch (GeneralSecurityException unused) {
            }
        }
        this.decryptionMonitor.getClass();
        // Reached only when no candidate, prefixed or not, decrypted the input.
        Requirements.fail("decryption failed");
        return null;
    }

    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        CryptoParams cryptoParams = (CryptoParams) this.keysetHandle.primaryKey;
        try {
            byte[] payload = cryptoParams.payload;
            // The payload is copied before use, and a null payload is passed to mf0.s as null;
            // decryption expects the first 5 bytes of the output to be this prefix.
            byte[] combined = mf0.s(payload == null ? null : Arrays.copyOf(payload, payload.length), ((i3) cryptoParams.secondary).a(plaintext, associatedData));
            int id = cryptoParams.id;
            int length = plaintext.length;
            this.encryptionMonitor.getClass();
            return combined;
        } catch (GeneralSecurityException e) {
            this.encryptionMonitor.getClass();
            // Encryption errors from the primary primitive are passed on to the caller.
            throw e;
        }
    }
}
