/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode, using the class-wide key and IV, and
 * carries the ciphertext as Base64 text. Both methods check that the key has 16 characters before
 * building a cipher, and return null when that check fails. decrypt also catches every Exception,
 * prints it and returns null, while encrypt lets cipher and encoding exceptions reach its caller.
 */
package com.ma32767.common.crypto;

import org.apache.commons.codec.binary.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * The length check counts characters, but the cipher gets the UTF-8 bytes, so 16 characters
     * make a 16-byte AES key only when each character is one byte in UTF-8.
     */
    private static String key = "";
    /**
     * Converted to bytes for the CBC initialisation vector; encrypt and decrypt must use the same
     * value, or the first block will not round-trip.
     */
    private static String iv = "";

    /**
     * AES加密
     */
    public static String encrypt(String src) throws Exception {
        if (key == null) {
            System.out.print("");
            return null;
        }
        // 判断Key是否为16位
        if (key.length() != 16) {
            System.out.print("");
            return null;
        }
        byte[] raw = key.getBytes("UTF-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // ISO 10126 padding fills with random bytes, so the same text and key give a different
        // last block on each call; decrypt uses the same transformation to strip it.
        Cipher cipher = Cipher.getInstance("AES/CBC/Iso10126Padding");//"算法/模式/补码方式"
        IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv1);
        byte[] encrypted = cipher.doFinal(src.getBytes("UTF-8"));
        return new String(Base64.encodeBase64(encrypted),"UTF-8");
    }

    /**
     * AES解密
     */
    public static String decrypt(String src) throws Exception {
        try {
            if (key == null) {
                System.out.print("");
                return null;
            }
            // 判断Key是否为16位
            if (key.length() != 16) {
                System.out.print("");
                return null;
            }
            byte[] raw = key.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/Iso10126Padding");
            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes("UTF-8"));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv1);
            // Reverses the Base64 step of encrypt before the cipher sees the bytes.
            byte[] encrypted1 = Base64.decodeBase64(src.getBytes("UTF-8"));
            try {
                // A padding or block-size failure in doFinal is caught here and returned as null,
                // so callers see null for input that cannot be decrypted.
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original,"UTF-8");
                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }
    }

}
