package com.studio.sfkr.healthier.view.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

/** What the tests of the adviser's own pages share: starting a screen as the app does, and my.json's data afresh. */
public final class MyScreens {

    private MyScreens() {
    }

    /** Runs the app's navigation (RouterHelper/ARouter) and starts the screen it asked for, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Runnable navigation) throws Exception {
        navigation.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Puts the data of my.json back into the stand-in's store, undoing what earlier tests wrote. */
    public static void resetData(BackendStandIn backend) {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("my.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            backend.store.add(entry.getKey(), entry.getValue());
        }
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A picture file such as the screens save before sharing (a poster snapshot). */
    public static String pictureFile(String name) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(75, 133, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The picture the app last handed to WeChat (WechatUtils writes it before the request). */
    public static java.io.File wechatShareFile() {
        return new java.io.File(com.studio.sfkr.healthier.common.util.UIHelper.getFileRoot(RuntimeEnvironment.getApplication()), "share/wx_share.jpg");
    }

    /** The text on the clipboard. */
    public static String clipboard() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
