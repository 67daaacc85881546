package com.studio.sfkr.healthier.h5brige.common.jsbridge;

import android.text.TextUtils;
import android.util.Base64;

import com.studio.sfkr.healthier.h5brige.common.constant.TagnameConstant;

import java.net.URLDecoder;

public class H5Util {

    public static final String SCHEMA = "www://";
    public static final String QUESTION_MARK = "\\?";
    public static final String EMPTY = "";
    public static final String AND = "&";


    public static String parseMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            String reqParam = message.replace(SCHEMA, EMPTY);
            // The ? is regex-escaped because split takes a pattern. If only "?" remains, the split
            // gives an empty array, which the check below turns into null.
            String[] paramHead = reqParam.split(QUESTION_MARK);
            if (null == paramHead || paramHead.length < 1) {
                return null;
            }
            StringBuilder result = new StringBuilder();
            result.append("{");
            String tagName = paramHead[0];
            if (!TextUtils.isEmpty(tagName)) {
                result.append(TagnameConstant.TAGNAME + ":" + tagName + ",");
            }

            if (paramHead.length >= 2) {
                String[] paramBody = paramHead[1].split(AND);
                // The first query piece is skipped whatever it holds, and with fewer than two
                // pieces neither callback nor param is read.
                if (null != paramBody && paramBody.length >= 2) {
                    String callback = paramBody[1];
                    if (!TextUtils.isEmpty(callback)) {
                        // The callback= prefix is removed wherever it occurs, so a piece without
                        // it is used as is.
                        result.append(TagnameConstant.CALLBACK + ":" + callback.replace(TagnameConstant.CALLBACK + "=", EMPTY) + ",");
                    }

                    if (paramBody.length > 2) {
                        String param = paramBody[2];
                        if (!TextUtils.isEmpty(param)) {
                            // 解析base64数据
                            param = param.replace(TagnameConstant.PARAM + "=", EMPTY);
                            try {
                                String decoded = URLDecoder.decode(param, "utf-8");
                                // Decodes with the platform default charset. A URL or Base64
                                // decoding failure replaces param with a fixed error text rather
                                // than dropping it.
                                String s = new String(Base64.decode(decoded, Base64.DEFAULT));
                                param = s;
                            } catch (Exception e) {
                                e.printStackTrace();
                                param = "{ message:解析失败 }";
                            }
                            if (!TextUtils.isEmpty(param)) {
                                result.append(TagnameConstant.PARAM + ":" + param + ",");
                            }
                        }
                    }

                }
            }
            // This drops the comma left after the last entry. For example, "{tagname:share," (15
            // chars) loses its comma, while a bare "{" with no entries is kept and becomes "{}".
            if (result.length() > 10) {
                result.deleteCharAt(result.length() - 1);
            }
            result.append("}");

            return result.toString();
        }
        return null;
    }
}
