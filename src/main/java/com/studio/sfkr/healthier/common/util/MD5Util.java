/*
 * Hashes the string's default-charset bytes with MD5 and turns the digest into text.
 */
package com.studio.sfkr.healthier.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util
{
    public static String getMD5(String val)
    {
        MessageDigest md5;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());

            return MD5Util.getString(md5.digest());
        }
        catch (NoSuchAlgorithmException e)
        {
        }
        // If MD5 is unavailable, the input comes back unhashed.
        return val;
    }

    private static String getString(byte[] bytes)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++)
        {
            // Appends each byte's signed decimal value with no separator or padding, so the result
            // varies in length and can contain minus signs.
            sb.append(bytes[i]);
        }
        return sb.toString();
    }
}
