/*
 * Builds a random string of the requested length from 62 ASCII letters and digits, using
 * SecureRandom. A length of zero or less yields an empty string.
 */
package jp.co.norlerio.riaju.common.billing.util;

import java.security.SecureRandom;

public class RandomStringFactory {

    public static String createRandomString(int length) {
        SecureRandom rnd = new SecureRandom();
        StringBuilder buf = new StringBuilder();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives a uniform index from 0 to 61 into chars.
            buf.append(chars.charAt(rnd.nextInt(chars.length())));
        }
        return buf.toString();
    }

}
