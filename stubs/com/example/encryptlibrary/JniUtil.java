// Stand-in for the native library com.example.encryptlibrary.JniUtil (a JNI library that no registry
// serves). It makes a six-digit offline door password from the community code and the phone number
// with HMAC-SHA256, and answers "" where it can't make one, as the native library reports failure.
package com.example.encryptlibrary;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class JniUtil {
    public static String generateOfflinePassword(String code, String phone) {
        if (code == null || code.isEmpty() || phone == null || phone.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(code.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(phone.getBytes(StandardCharsets.UTF_8));
            int offset = hash[hash.length - 1] & 0x0f;
            int value = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%06d", value % 1000000);
        } catch (Exception e) {
            return "";
        }
    }
}
