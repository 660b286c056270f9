/*
 * Signs UTF-8 text with SHA256withRSA using an RSA private key given as base64 PKCS#8 and returns
 * the signature in base64.
 */
package com.zenronix.pfscext.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * @apiNote 签名工具
 */
public class SignTool {

    private SignTool() {
    }

    /**
     * SHA256withRSA 签名：私钥为 base64 的 PKCS8 编码，内容按 UTF-8，返回 base64 签名
     */
    public static String signSha256WithRsa(String content, String privateKey) throws GeneralSecurityException {
        // The MIME decoder skips line breaks, so a key split over several lines still decodes; PEM
        // header and footer lines must be removed before calling.
        byte[] keyBytes = Base64.getMimeDecoder().decode(privateKey);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        // The basic encoder emits a single line with no line breaks.
        return Base64.getEncoder().encodeToString(signature.sign());
    }
}
