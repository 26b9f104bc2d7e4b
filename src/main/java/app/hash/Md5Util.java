/*
 * Three helpers turn a string's MD5 digest into 32 lowercase hex characters, and they differ in
 * charset and error handling. md5 encodes the input as UTF-8, while the other two use the platform
 * default charset. md5 and md5Hex return null after any exception. md5Partial can also return just
 * the middle 16 characters.
 */
package app.hash;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers that return the MD5 digest of a string as lowercase hex.
 */
public class Md5Util {

    private static final String ALGORITHM = "MD5";

    public static String md5(String str) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance(ALGORITHM);
            algorithm.reset();
            // UTF-8 keeps the digest the same on every device for non-ASCII text. A null str
            // throws here, is caught by the generic catch, and the method returns null.
            algorithm.update(str.getBytes("UTF-8"));
            byte[] md5 = algorithm.digest();
            String tmpStr;
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : md5) {
                // Masking with 0xFF reads the byte as 0..255. For example, byte -1 becomes 255 and
                // gives ff rather than ffffffff.
                tmpStr = Integer.toHexString(b & 0xFF);
                // A lone hex digit gets a leading zero so that each byte takes exactly two
                // characters. For example, 10 becomes 0a.
                if (tmpStr.length() == 1) {
                    stringBuffer.append("0").append(Integer.toHexString(b & 0xFF));
                } else {
                    stringBuffer.append(Integer.toHexString(b & 0xFF));
                }
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) { // 捕捉异常
            e.printStackTrace();
            Log.e(ALGORITHM, e.toString());
        }
        return null;
    }

    public static String md5Hex(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently here than in md5.
            md5.update(str.getBytes());
            byte[] mdbytes = md5.digest();
            int len = mdbytes.length;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < len; offset++) {
                int i;
                i = mdbytes[offset];
                // Adding 256 maps a negative byte to 0..255, the same effect as masking with 0xFF.
                // Values below 16 then get a zero pad.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) { // 捕捉异常
            e.printStackTrace();
            Log.e(ALGORITHM, e.toString());
        }
        return null;
    }

    public static String md5Partial(String str,int bit) {
        MessageDigest md5 = null;
        StringBuffer buf = new StringBuffer();
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] mdbytes = md5.digest();
            for (int offset = 0, len = mdbytes.length; offset < len; offset++) {
                int i = mdbytes[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
        } catch (Exception e) { // 捕捉异常
            Log.e(ALGORITHM, e.toString());
            e.printStackTrace();
        }
        // With bit 16, hex characters 8 through 23 are kept, which is the middle 16 of the 32. Any
        // other value returns all 32.
        if (bit == 16) {
            return buf.toString().substring(8, 24);
        } else {
            return buf.toString();
        }

    }
}
