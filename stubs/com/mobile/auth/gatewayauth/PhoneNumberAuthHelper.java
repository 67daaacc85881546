// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth, not served by Maven Central):
// the one-click login by the phone's own number. That needs the carriers' SDKs and a mobile data
// connection to them, which this build does not have, so this device can't use it: the
// environment check fails with 600007 (no SIM card) or 600009 (carrier can't be determined),
// fetching the number in advance fails with 600012 and opening the login page fails with 600002,
// each through the listener as the SDK reports, on the main thread. Callers then fall back to
// the SMS login. The page settings are kept; no page is shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private Context context;
    private TokenResultListener authListener;
    private String authSdkInfo;
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener uiClickListener;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();

    private PhoneNumberAuthHelper() {
    }

    /** The one helper, now reporting to listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext();
        instance.authListener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** The app's secret for the service. */
    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    /** Checks whether this device can use the login (type 2: login); the answer goes to the listener. */
    public void checkEnvAvailable(int type) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean sim = tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        if (sim) {
            fail(authListener, "600009", "无法判断运营商");
        } else {
            fail(authListener, "600007", "未检测到SIM卡");
        }
    }

    /** Fetches the number in advance so the page opens faster. */
    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        final String ret = json("600012", "预取号失败");
        log(ret);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed("", ret);
                }
            }
        });
    }

    /** Opens the login page; the token (or the failure) goes to the auth listener. */
    public void getLoginToken(Context context, int timeout) {
        fail(authListener, "600002", "唤起授权页失败");
    }

    /** Closes the login page; none is open. */
    public void quitLoginPage() {
    }

    /** Hides the page's loading indicator; no page is open. */
    public void hideLoginLoading() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    private void fail(final TokenResultListener listener, String code, String msg) {
        final String ret = json(code, msg);
        log(ret);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(ret);
                }
            }
        });
    }

    private void log(String ret) {
        if (reporter.isLoggerEnable()) {
            Log.i("PhoneNumberAuthHelper", ret);
        }
    }

    private static String json(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
