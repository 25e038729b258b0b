/*
 * Robolectric tests call WXEntryActivity's WeChat callbacks directly. A message shown in WeChat
 * must open its article link and finish the activity, and a sign-in reply is stored only when
 * WeChat reports success.
 */
package com.dormevio.zhiyue.android.app1227610.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity already taken
     * through create and resume.
     */
    private final WXEntryActivity activity = Robolectric.setupActivity(WXEntryActivity.class);

    @Test
    public void messageShownInWeChatOpensItsArticle() {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        // The extend object's first argument, "42", is the article id expected in the opened link.
        req.message = new WXMediaMessage(new WXAppExtendObject("42", ""));
        activity.onReq(req);
        assertEquals("http://localhost/article/42", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedSignInKeepsCodeAsWeiXinToken() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-1";
        activity.onResp(resp);
        // Reuses the same response object with a cancel code; the assertion proves this second
        // reply leaves the stored token unchanged.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.code = "code-2";
        activity.onResp(resp);
        // Mode 0 is Context.MODE_PRIVATE, which reads the same "user" file that UserManager
        // writes.
        assertEquals("code-1", activity.getSharedPreferences("user", 0).getString("weixin_token", null));
    }
}
