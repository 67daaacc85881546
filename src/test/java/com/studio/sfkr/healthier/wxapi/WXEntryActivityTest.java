/*
 * Checks that WXEntryActivity finishes both when opened without anything from WeChat and when a
 * mini program's successful answer reaches onResp, which must not be handled as a login answer.
 */
package com.studio.sfkr.healthier.wxapi;

import static org.junit.Assert.assertTrue;

import com.studio.sfkr.healthier.TestHost;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Runs once, before any test in this class.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Test
    public void startedByAnythingButWeChatItCloses() {
        // The activity is built with no intent, so creating it alone must already leave it
        // finishing.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
    }

    @Test
    public void aMiniProgramThatReturnsIsNotTakenForALogin() {
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        // A mini program launch answer with a success code, the kind WeChat delivers when a mini
        // program returns.
        WXLaunchMiniProgram.Resp back = new WXLaunchMiniProgram.Resp();
        back.errCode = BaseResp.ErrCode.ERR_OK;
        // Read as a login's answer, it failed with a ClassCastException.
        page.onResp(back);
        assertTrue(page.isFinishing());
    }
}
