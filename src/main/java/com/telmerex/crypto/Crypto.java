/*
 * Turns setting values into Base64 text and back with AES in GCM mode, using a key derived on each
 * call from a fixed passphrase. encrypt draws a fresh 12-byte IV from a shared SecureRandom and
 * puts it in front of the cipher output, which ends in a 16-byte tag. It then Base64-encodes the
 * whole array, and decrypt takes that layout apart in the same order. Each call builds its own
 * Cipher; the static SecureRandom is the only state the calls share.
 */
package com.telmerex.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts setting values with AES-GCM. The result is Base64 text of a random IV followed by the
 * cipher text, so each call gives a new text for the same value.
 */
public class Crypto {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Also sets where decrypt splits its input, so changing it makes text encrypted earlier
     * unreadable.
     */
    private static final int IV_LENGTH = 12;
    /**
     * A 128-bit tag adds 16 bytes to every cipher text, and decrypt must use the same value to
     * verify it.
     */
    private static final int TAG_BITS = 128;
    private static final String PASSPHRASE = "com.telmerex.crypto.Crypto";

    private static final SecureRandom RANDOM = new SecureRandom();

    public String encrypt(String value) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
        // A null value throws NullPointerException here. For "hello", 5 UTF-8 bytes give 21
        // encrypted bytes, a 33-byte result and 44 Base64 characters.
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // copyOf keeps the IV in the first 12 bytes and zero-pads to the full length; arraycopy
        // then fills the rest with the cipher text.
        byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * @throws GeneralSecurityException when the value was not made by {@link #encrypt(String)}
     */
    public String decrypt(String value) throws GeneralSecurityException {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            // The basic decoder rejects characters outside the Base64 alphabet with
            // IllegalArgumentException; rewrapping it gives callers one checked exception type.
            throw new GeneralSecurityException("Value is not encrypted text", e);
        }
        // The IV must be present for the parameter spec below. Input of 12 to 27 bytes passes this
        // check but has no room for the 16-byte tag, so it fails inside doFinal.
        if (data.length < IV_LENGTH) {
            throw new GeneralSecurityException("Value is not encrypted text");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV comes from the first 12 decoded bytes. doFinal then verifies the tag over the
        // rest and throws AEADBadTagException, a GeneralSecurityException, when data or key do not
        // match.
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key() throws GeneralSecurityException {
        // SHA-256 yields 32 bytes and only the first 16 are kept, giving an AES-128 key. It is the
        // same on every call, so any Crypto instance decrypts another's output.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(PASSPHRASE.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
