package com.studio.sfkr.healthier.h5brige.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.studio.sfkr.healthier.common.util.DeviceUtil;
import com.studio.sfkr.healthier.h5brige.common.jsbridge.BridgeWebView;

/**
 * The bridge web view of the app's H5 screens. Its pages can tell from the user agent that they
 * run inside the app.
 */
public class MutuallyWebView extends BridgeWebView {
    private static final String AGENT_MARK = "jk724";

    public MutuallyWebView(Context context) {
        super(context);
    }

    public MutuallyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutuallyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds " jk724/<version name>" to the user agent once; calling it again changes nothing.
     */
    public void resetAgent() {
        WebSettings settings = getSettings();
        String agent = settings.getUserAgentString();
        if (agent == null) {
            agent = "";
        }
        if (!agent.contains(" " + AGENT_MARK + "/")) {
            settings.setUserAgentString(agent + " " + AGENT_MARK + "/" + DeviceUtil.getVersionName(getContext()));
        }
    }
}
