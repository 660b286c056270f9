// Stand-in for the payment centre SDK's PayCenterUtils (outside code, which no registry serves); only deCode, which this
// project's pay callbacks call. It opens a callback's content with the payment centre's RSA public key: the content is
// Base64 text of RSA (PKCS#1 v1.5) blocks made with the payment centre's private key, the key is Base64 X.509 text.
package com.zenronix.payment.pay.sdk;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public final class PayCenterUtils {

    private PayCenterUtils() {
    }

    /**
     * 用支付中心公钥解开回调内容
     *
     * @param content   Base64 text of the RSA blocks
     * @param publicKey Base64 text of the X.509 RSA public key
     * @return the plain content (UTF-8)
     */
    public static String deCode(String content, String publicKey) {
        if (content == null || publicKey == null) {
            throw new IllegalArgumentException("content and publicKey must not be null");
        }
        try {
            byte[] keyBytes = Base64.getMimeDecoder().decode(publicKey.trim());
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.getMimeDecoder().decode(content.trim());
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += block) {
                out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("支付中心回调内容解密失败: " + e.getMessage(), e);
        }
    }
}
