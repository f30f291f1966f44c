package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Supplies a cipher on demand.
 */
public interface CipherProvider {
    Object get() throws NoSuchAlgorithmException, NoSuchPaddingException;
}
