package com.zenronix.pfscext.external.utils;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesUtil {
    // 加密算法
    private static final String KEY_ALGORITHM = "DESede";
    // 加密算法/加密模式/填充方式
    private static final String CRYPT_ALGORITHM = "DESede/ECB/PKCS5Padding";

    private TripleDesUtil() {}

    /**
     * 3DES 加密
     *
     * @param key key
     * @param data 待加密数据
     * @return byte 加密后数据
     * @throws Exception
     */
    public static byte[] encrypt3Des(String key, byte[] data) throws Exception {
        Key keyEntity = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), KEY_ALGORITHM);
        return tripleDesMethod(keyEntity, data, CRYPT_ALGORITHM, Cipher.ENCRYPT_MODE);
    }

    /**
     * 3DES 解密
     *
     * @param key key
     * @param data 待解密数据
     * @return byte 解密后数据
     * @throws Exception
     */
    public static byte[] decrypt3Des(byte[] key, byte[] data) throws Exception {
        Key keyEntity = new SecretKeySpec(key, KEY_ALGORITHM);
        return tripleDesMethod(keyEntity, data, CRYPT_ALGORITHM, Cipher.DECRYPT_MODE);
    }

    private static byte[] tripleDesMethod(Key keyEntity, byte[] data,String cipherAlgorithm, int mode)
            throws Exception {
        Cipher cipher = Cipher.getInstance(cipherAlgorithm);
        cipher.init(mode, keyEntity);
        return cipher.doFinal(data);
    }

}
