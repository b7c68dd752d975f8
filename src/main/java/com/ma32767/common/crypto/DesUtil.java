package com.ma32767.common.crypto;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {
    /**
     * DESKeySpec uses the first 8 bytes of this value and throws InvalidKeyException if there are
     * fewer; the string methods catch that.
     */
    public static final String DES_KEY = "";//加解密key
    public static final String ALGORITHM = "DES";
    public static final String CHARSET = "UTF-8";

    /**
     * 解密
     * @param key 必须是8位长
     */
    public static byte[] decryptBytes(byte[] data, byte[] key) throws Exception {
        // encryptBytes and decryptBytes must resolve "DES" to the same provider defaults, or data
        // encrypted by one will not decrypt with the other.
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        // 正式执行解密操作
        return cipher.doFinal(data);
    }

    /**
     * 加密
     * @param key 必须是8位长
     */
    public static byte[] encryptBytes(byte[] data, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        // 正式执行加密操作
        return cipher.doFinal(data);
    }

    /**
     * 加密字符串
     *
     * @return String 加密之后的字符串
     */
    public static String encryptString(String str) {
        // Returned as is if anything in the try throws, including the NullPointerException from a
        // null str.
        String result = "";
        try {
            result = toBase64(encryptBytes(str.getBytes(CHARSET), DES_KEY.getBytes(CHARSET)));
            result = result.replace("+", "/add*/");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Wraps commons-codec Base64 encoding; decryptString pairs it with fromBase64.
     */
    public static String toBase64(byte[] b) {
        return Base64.encodeBase64String(b);
    }

    /**
     * 解密字符串
     * @return String 解密之后的字符串
     */
    public static String decryptString(String str) {
        String result = "";
        // The replace and decode run outside the try, so a null str throws NullPointerException to
        // the caller instead of being caught.
        byte[] strBytes = fromBase64(str.replace("/add*/", "+"));
        try {
            // Decodes the plaintext bytes as UTF-8, matching the CHARSET used by encryptString.
            result = StringUtils.newStringUtf8(decryptBytes(strBytes, DES_KEY.getBytes(CHARSET)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] fromBase64(String base64Str) {
        return Base64.decodeBase64(base64Str);
    }
}
