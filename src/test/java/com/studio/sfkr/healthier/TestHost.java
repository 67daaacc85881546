package com.studio.sfkr.healthier;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.data.JKApplication;
import com.tencent.mm.opensdk.constants.Build;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.BackendStandIn;

/** What the tests need of the host: the backend stand-in, granted permissions and a running main looper. */
public final class TestHost {
    private static BackendStandIn backend;

    private TestHost() {
    }

    /**
     * Starts a fresh backend stand-in, filled from its data files, and points the app at it; call
     * it from @BeforeClass. A sandbox serves many test classes in an order that the machine
     * decides, so each class starts from the same store and not from what the classes before it
     * wrote.
     */
    public static BackendStandIn backend() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = BackendStandIn.start();
        System.setProperty(JKApplication.BACKEND_SETTING, backend.url());
        return backend;
    }

    /** Stores what a sign-in through the app stores (token and user record) for a user of the stand-in's store. */
    public static void signIn(String userId) {
        JsonObject tokens = backend.issueTokens(userId);
        JsonObject user = backend.find("users", "userId", userId);
        JsonObject userInfo = new JsonObject();
        userInfo.add("userId", user.get("userId"));
        userInfo.add("name", user.get("name"));
        userInfo.add("referralCode", user.get("referralCode"));
        tokens.add("userInfo", userInfo);
        JK724Utils.saveToken(tokens.get("accessToken").getAsString());
        JK724Utils.saveTokenType(tokens.get("tokenType").getAsString());
        JK724Utils.saveRefreshToken(tokens.get("refreshToken").getAsString());
        JK724Utils.saveUserInfo(tokens.toString());
        UserConstant.isLogin = true;
    }

    /** The permissions the start asks for, as granted at install. */
    public static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * WeChat installed as its SDK finds it: the package com.tencent.mm, signed with the certificate
     * that the SDK checks, and the metadata that names its open SDK version and its pay entry.
     */
    public static void installWeChat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.PAY_SUPPORTED_SDK_INT);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }
}
