package com.ma32767.common.crypto;

import org.apache.commons.codec.binary.Hex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    private static final String CHARSET = "UTF-8";//消息摘要算法需要的字符集

    /**
     * 对字符串计算消息摘要
     */
    public static String digestString(String resStr) {
        String md5Str = "";
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");//消息摘要算法
            digest.update(resStr
                    .getBytes(CHARSET));
            byte[] resultByte = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < resultByte.length; i++) {
                if (Integer.toHexString(0xFF & resultByte[i]).length() == 1) {
                    sb.append("0").append(
                            Integer.toHexString(0xFF & resultByte[i]));
                } else {
                    sb.append(Integer.toHexString(0xFF & resultByte[i]));
                }
            }
            md5Str = sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
        return md5Str;
    }

    /**
     * 对文件计算消息摘要
     */
    public static String digestFile(File file) {
        FileInputStream fis = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int length = -1;
            while ((length = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            byte[] b = digest.digest();
            return new String(Hex.encodeHex(b));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
