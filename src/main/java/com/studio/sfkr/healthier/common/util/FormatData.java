package com.studio.sfkr.healthier.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows scores, values and prices with at most two decimals and no trailing zeros: 12.0 gives
 * "12", 12.50 gives "12.5", 3.456 gives "3.46".
 */
public class FormatData {

    private static final Pattern DECIMAL = Pattern.compile("-?\\d+\\.\\d+");

    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** Formats each decimal number inside the text the same way, e.g. "12.0元" gives "12元". */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = DECIMAL.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, format(Double.parseDouble(m.group())));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
