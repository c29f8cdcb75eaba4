/*
 * Turns text into Base64 of its AES/CBC ciphertext and back, using one fixed key and IV in both
 * directions.
 */
package com.renvaren.it.e_detailing.fileSystems;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/* Encrypts stored content with AES and decrypts it again */
public class EncToDnc {

    private static final byte[] KEY = "eDetailingNdc#20".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "NdcContentVector".getBytes(StandardCharsets.UTF_8);

    /**
     * Base64 NO_WRAP gives a single line with no breaks, and decrypt must use the same flag.
     */
    public static String encrypt(String text) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Input not produced by encrypt usually fails here with a Base64 or padding exception.
     */
    public static String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /**
     * A fresh Cipher is made per call because a Cipher keeps state between init and doFinal.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
