package com.studio.sfkr.healthier.common.util;

import android.graphics.Bitmap;
import android.text.InputFilter;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Small helpers for number text, WeChat thumbnails and input filters.
 */
public class Util {

    /**
     * Drops trailing zeros of a decimal text: "10.00" gives "10", ".50" gives "0.5". Text that is
     * not a number comes back unchanged, null as "".
     */
    public static String setstripTrailingZeros(String value) {
        if (value == null) {
            return "";
        }
        try {
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** PNG bytes of the bitmap, for WXMediaMessage.thumbData. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        return ImageUtils.bmpToByteArray(bmp, needRecycle);
    }

    /** Lets the field take only letters, digits and Chinese characters. */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        editText.setFilters(new InputFilter[]{StringUtils.specialCharFilter()});
    }
}
