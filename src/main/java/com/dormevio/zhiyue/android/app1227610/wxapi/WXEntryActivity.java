/*
 * Receives WeChat SDK callbacks for this app. onCreate shows the splash layout, builds an API
 * client with the application's base WeChat key, registers it, and passes the launching intent to
 * it so the SDK calls back onReq or onResp on this activity. A request of type 4 opens the article
 * whose id is carried in the message's extension info. A successful response stores its code as
 * the user's WeChat token. onResp always closes the activity, while onReq closes it only after
 * opening an article.
 */
package com.dormevio.zhiyue.android.app1227610.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.app1227610.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.dormevio.zhiyue.android.utils.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setContentView(R.layout.splash);
        String wxKey = ((ZhiyueApplication) getApplication()).getBaseWxKey();
        api = WXAPIFactory.createWXAPI(this, wxKey, true);
        api.registerApp(wxKey);
        // This runs last because the intent is dispatched through the client that the previous
        // lines set up.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "onReq");
        switch (baseReq.getType()) {
            case 4:
                // 微信中展示的消息，打开对应文章
                ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                WXMediaMessage wxMsg = req.message;
                // The cast requires the media object to be a WXAppExtendObject; any other kind
                // throws ClassCastException.
                WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
                String articleId = obj.extInfo;
                ArticleJumper jumper = new ArticleJumper(this);
                jumper.gotoArticleAction(articleId, false, 1);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onResp");
        Bundle bundle = new Bundle();
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 同意授权
                baseResp.toBundle(bundle);
                SendAuth.Resp sp = new SendAuth.Resp(bundle);
                String token = sp.code;
                ZhiyueModel zhiyueModel = ((ZhiyueApplication) getApplication()).getZhiyueModel();
                zhiyueModel.getUserManager().setWeiXinToken(token);
                break;
            default:
                break;
        }
        // This runs for every error code, including cancel and deny.
        finish();
    }

}
