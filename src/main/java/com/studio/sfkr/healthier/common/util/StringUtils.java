package com.studio.sfkr.healthier.common.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Text checks and input filters shared by the screens.
 */
public class StringUtils {

    /** Characters other than letters, digits and Chinese characters. */
    private static final String SPECIAL = "[^a-zA-Z0-9\u4E00-\u9FA5]";
    private static final Pattern SPECIAL_PATTERN = Pattern.compile(SPECIAL);
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+$");

    /**
     * Null, "" and the text "null" (what a missing server value prints as) count as empty.
     * Whitespace is not trimmed.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** An optionally signed whole number that fits in an int. */
    public static boolean isNumber(String str) {
        if (str == null || !NUMBER.matcher(str.trim()).matches()) {
            return false;
        }
        try {
            Integer.parseInt(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Returns 0 for text that is not a number. */
    public static int parseInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** A price in yuan with two decimals, rounded half-up; null gives "0.00". */
    public static String moneyFormat(Double money) {
        if (money == null) {
            return "0.00";
        }
        return new BigDecimal(String.valueOf(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The map as a JSON object, for the event parameters of uploadData. */
    public static String getJosnStr(Map<String, ?> map) {
        return new Gson().toJson(map);
    }

    /**
     * Removes every character that is not a letter, digit or Chinese character, so a value made
     * only of symbols comes back empty. Null gives "".
     */
    public static String getSpecialCharacter(String str) {
        if (str == null) {
            return "";
        }
        return SPECIAL_PATTERN.matcher(str).replaceAll("").trim();
    }

    /**
     * Lets the field take only letters, digits and Chinese characters, at most maxLength of them.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{specialCharFilter(), new InputFilter.LengthFilter(maxLength)});
    }

    /** Drops spaces as they are typed or pasted. */
    public static void setEditTextInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                if (text.indexOf(' ') < 0) {
                    return null;
                }
                return text.replace(" ", "");
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    static InputFilter specialCharFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                String kept = SPECIAL_PATTERN.matcher(text).replaceAll("");
                return kept.length() == text.length() ? null : kept;
            }
        };
    }
}
