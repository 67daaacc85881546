/*
 * Persists login credentials and the logged-in user's profile in SharedPreferences through
 * SPUtils, and adds small formatting helpers for dates, ages, money and labels. The token fields
 * each have their own key. The profile is one JSON string under "tokeninfo" that each user getter
 * and setter parses with Gson, then reads or edits and writes back whole. Readers fall back to "",
 * "0" or 0 when nothing is stored, and outLogin blanks every key. The date helpers share static
 * SimpleDateFormat instances: one output format and three input formats, chosen by the shape of
 * the input.
 */
package com.studio.sfkr.healthier.common.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.data.JKApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JK724Utils {

    /**
     * Output format for formatterTime; the three parsers below read timestamps with a two-digit
     * fraction, no fraction, and a three-digit fraction.
     */
    private static DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSZZ";
    private static final String pattern2 = "yyyy-MM-dd HH:mm:ss";
    private static final String pattern3 = "yyyy-MM-dd'T'HH:mm:ssZZ";
    private static final String pattern4 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";

    private static DateFormat dateFormat = new SimpleDateFormat(pattern);
    private static DateFormat dateFormat2 = new SimpleDateFormat(pattern3);
    private static DateFormat dateFormat3 = new SimpleDateFormat(pattern4);


    private static final String USER = "user";
    private static final String TOKEN = "token";//token
    private static final String TOKEN_TYPE = "token_type";
    private static final String REFRESHTOKEN = "refresh_token";
    private static final String EXPIRESIN = "expiresIn";
    /**
     * All profile getters and setters read and write the JSON stored under this key.
     */
    private static final String USERINFO = "tokeninfo";

    public static void saveUserInfo(String user) {
        SPUtils.putString(JKApplication.getApp(), USERINFO, user);
    }

    public static String getUserInfo(Context mContext) {
        return SPUtils.getString(mContext, USERINFO, "");
    }

    public static String getUserInfo() {
        return SPUtils.getString(JKApplication.getApp(), USERINFO, "");
    }

    public static void saveToken(String token) {
        SPUtils.putString(JKApplication.getApp(), TOKEN, token);
    }

    public static void saveTokenType(String tokenType) {
        SPUtils.putString(JKApplication.getApp(), TOKEN_TYPE, tokenType);
    }

    public static void saveExpiresIn(long tokenExpire) {
        SPUtils.putLong(JKApplication.getApp(), EXPIRESIN, tokenExpire);
    }

    public static void saveRefreshToken(String refreshToken) {
        SPUtils.putString(JKApplication.getApp(), REFRESHTOKEN, refreshToken);
    }

    public static String getToken() {
        return SPUtils.getString(JKApplication.getApp(), TOKEN, "");
    }

    public static String getTokenType() {
        return SPUtils.getString(JKApplication.getApp(), TOKEN_TYPE, "");
    }

    public static String getRefreshToken() {
        return SPUtils.getString(JKApplication.getApp(), REFRESHTOKEN, "");
    }

    public static long getExpiresIn() {
        return SPUtils.getLong(JKApplication.getApp(), EXPIRESIN, 0L);
    }


    public static String getReferralCode() {
        // Gson returns null for an empty string, so with no stored profile (before login or after
        // outLogin) this returns "" without touching any fields.
        LoginResponse.ResultBean user = new Gson().fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        if (user == null)
            return "";
        else
            return user.getUserInfo().getReferralCode();
    }


    public static void setUserId(String userId) {
        // Read-modify-write of the whole profile: the parsed bean is changed and reserialized with
        // the application's Gson, so the other profile fields are kept.
        LoginResponse.ResultBean user = new Gson().fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        user.getUserInfo().setUserId(userId);
        SPUtils.putString(JKApplication.getApp(), USERINFO, JKApplication.getApp().getGson().toJson(user));
    }

    public static String getUserId() {
        LoginResponse.ResultBean user = new Gson().fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        if (user == null)
            return "0";
        else
            return user.getUserInfo().getUserId();
    }


    /**
     * Writes the same userId field as setUserId, so getId and getUserId always return the same
     * value.
     */
    public static void setId(String id) {
        LoginResponse.ResultBean user = new Gson().fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        user.getUserInfo().setUserId(id);
        SPUtils.putString(JKApplication.getApp(), USERINFO, JKApplication.getApp().getGson().toJson(user));
    }


    public static String getId() {
        LoginResponse.ResultBean user = new Gson().fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        if (user == null)
            return "0";
        else
            return user.getUserInfo().getUserId();
    }


    public static String getUserName() {
        LoginResponse.ResultBean user = new Gson().fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        if (user == null)
            return "";
        else
            return user.getUserInfo().getName();
    }

    public static void setFullName(String name) {
        LoginResponse.ResultBean user = new Gson().fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        // With no stored profile the new name is dropped, but the null bean is still serialized
        // and saved.
        if (user != null) {
            user.getUserInfo().setName(name);
        }
        JK724Utils.saveUserInfo(JKApplication.getApp().getGson().toJson(user));
    }

    public static String getFullName() {
        LoginResponse.ResultBean user = new Gson().fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        if (user == null)
            return "";
        else
            return user.getUserInfo().getName();
    }


    /**
     * After this, getToken returns "", getExpiresIn returns 0 and the profile getters return their
     * no-user defaults.
     */
    public static void outLogin() {
        saveToken("");
        saveTokenType("");
        saveRefreshToken("");
        saveExpiresIn(0);
        saveUserInfo("");
        UserConstant.outLogin();
    }

    public static Dialog getLoaddingDialog(Context mContext) {
        // Inflated without a parent, so the layout's own root params are replaced by the
        // MATCH_PARENT params passed to setContentView below.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.pop_loadding, null);
        Dialog dialog = new AlertDialog.Builder(mContext, 1).create();
        // show() runs first so that the content set next replaces what the AlertDialog installs
        // when it is first shown.
        if (mContext != null)
            dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // alpha applies to the whole window, making the dialog 60% opaque; width and height are
        // then set to the full screen size in pixels.
        params.alpha = 0.6f;
        params.width = DisplayUtils.getWidthPixels();
        params.height = DisplayUtils.getHeightPixels();
        window.setAttributes(params);
        // Neither the back key nor an outside touch closes it, so the caller must dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static String getRMBSymbol() {
        return String.valueOf('\u00A5');
    }

    public static String formatterTime(String time) {
        // 通过format对时间进行格式化，d是格式化后的时间字符串
        String d = "";
        try {
            // The parser is picked by length: two fraction digits plus a "+08:00" zone make 28
            // characters, three digits make 29. A dotted string of any other length leaves d
            // empty.
            if (time.contains(".")) {
                int size = time.length();
                if (size == 28) {
                    d = format.format(dateFormat.parse(time));
                } else if (size == 29) {
                    d = format.format(dateFormat3.parse(time));
                }
            } else {
                //2017-11-22T18:33:51+08:00
                d = format.format(dateFormat2.parse(time));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            // A return inside finally discards any exception thrown in the try, so unparseable,
            // odd-length or null input all yield "".
            return d;
        }
    }


    public static String formatterBirthdayTime(String time) {
        // 截取"T"之前的日期部分
        String d = "";
        try {
            // Keeps the text before the first "T"; a string with no "T" comes back unchanged.
            return time.split("T")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 根据生日获取得到age
     */
    public static int getAgeByBirthDay(String birthDay) {
        // Expects a yyyy-MM-dd prefix; only null or strings shorter than four characters
        // short-circuit to 0.
        if (birthDay == null || birthDay.length() < 4)
            return 0;
        //2017-03-12T00:00:00+08:00
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = df.format(new Date()).substring(0, 4);//新的年
        String dateStr2 = df.format(new Date()).substring(5, 7);//月
        String dateStr3 = df.format(new Date()).substring(8, 10);//日

        String birthnianfen = birthDay.substring(0, 4);//生日年
        String birthday = birthDay.substring(5, 7);//月
        String birthdate = birthDay.substring(8, 10);//日

        // Starts from the difference in years and subtracts one if this year's birthday hasn't
        // come yet, meaning an earlier current month, or the same month with an earlier day. For
        // example, 30 years apart with a birthday of month 6 day 15 and today month 6 day 10 gives
        // 29; on day 15 it gives 30.
        int value = Integer.valueOf(dateStr) - Integer.valueOf(birthnianfen);
        if (Integer.valueOf(dateStr2) - Integer.valueOf(birthday) >= 0) {
            if (Integer.valueOf(dateStr2) - Integer.valueOf(birthday) == 0) {
                if (Integer.valueOf(dateStr3) - Integer.valueOf(birthdate) >= 0) {

                } else {
                    value--;
                }
            } else if (Integer.valueOf(dateStr2) - Integer.valueOf(birthday) <= 0) {

            }

        } else {
            value--;
        }
        return value;
    }

    public static String formatterDouble(Double data) {
        // Uses the default locale, so the decimal separator follows the device settings.
        return String.format("%.2f", data);
    }

    public static String getInvalidUrl(String invaltid) {
        return URLConfig.SFKR_WEB_URL_HOST + "article/register-by-code?invitationCode=" + invaltid;
    }

    public static String getLevel(int degree) {
        return "v" + degree;
    }

    /**
     * Maps type codes 0 to 4 to labels for sales, service, management and incubation income and
     * for balance withdrawal; any other code gives "".
     */
    public static String getBalanceType(int type) {
        switch (type) {
            case 0:
                return "销售收益";
            case 1:
                return "服务收益";
            case 2:
                return "管理收益";
            case 3:
                return "孵化收益";
            case 4:
                return "余额提现";
            default:
                return "";
        }
    }

}
