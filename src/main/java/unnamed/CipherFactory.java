package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Creates a cipher, from the given security provider or, for null, the default one.
 */
public interface CipherFactory {
    Object create(Object provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
