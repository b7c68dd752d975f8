/*
 * Static entry points that send string encryption and decryption to AesUtil or DesUtil. The AES
 * pair catches and prints any exception from AesUtil and then returns the initial result, while
 * AesUtil's own null results pass through unchanged. The DES pair delegates directly, since
 * DesUtil already catches its own exceptions.
 */
package com.ma32767.common.crypto;

public class CryptoFacade {
    /**
     * 解密字符串
     *
     * @return String 解密之后的字符串
     */
    public static final String decryptAesSafely(String str) {
        // Returned only when AesUtil.decrypt throws; a null from AesUtil replaces it.
        String result = "";
        try {
            result = AesUtil.decrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 加密字符串
     *
     * @return String 加密之后的字符串
     */
    public static final String encryptAesSafely(String str) {
        String result = "";
        try {
            result = AesUtil.encrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解密字符串
     *
     * @return String 解密之后的字符串
     */
    public static final String decryptDes(String str) {
        return DesUtil.decryptString(str);
    }

    /**
     * 加密字符串
     *
     * @return String 加密之后的字符串
     */
    public static final String encryptDes(String str) {
        return DesUtil.encryptString(str);
    }

    /**
     * 解密字符串
     *
     * @return String 解密之后的字符串
     */
    public static final String decryptAes(String str) {
        // Alias of decryptAesSafely, so both names behave the same way.
        return decryptAesSafely(str);
    }

    /**
     * 加密字符串
     *
     * @return String 加密之后的字符串
     */
    public static final String encryptAes(String str) {
        // Alias of encryptAesSafely, so both names behave the same way.
        return encryptAesSafely(str);
    }
}
