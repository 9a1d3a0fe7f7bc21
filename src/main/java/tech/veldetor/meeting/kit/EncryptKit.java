package tech.veldetor.meeting.kit;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密/编码工具
 */
public class EncryptKit {

    /**
     * Turns a password as typed into the form sent to the account server: the MD5 of its UTF-8
     * bytes as 32 lowercase hex digits, so the plain text never goes over the wire. An empty or null
     * password stays "" (the password screens are opened with "" as the old password).
     */
    public static String buildPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        return md5Hex(password);
    }

    /**
     * Base64 of the UTF-8 bytes, with no line breaks; null gives "".
     */
    public static String base64Encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String md5Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }
}
