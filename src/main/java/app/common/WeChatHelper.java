/*
 * Wraps the WeChat OpenSDK for sharing a mini-program card and requesting login authorization.
 * getApi creates and registers one shared IWXAPI on first use. It then checks on every call that
 * the WeChat client is installed, returning null with a toast when it is not. Both senders build
 * their request only after getApi returns an instance, then hand it to sendReq.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatHelper {

	public static IWXAPI api;

	/**
	 * Synchronized so the lazy creation runs once even when sendWeChatAuth calls in from the
	 * background executor.
	 */
	public static synchronized IWXAPI getApi() {

		if (api == null) {
			api = WXAPIFactory.createWXAPI(App.instance, "YOUR_WECHAT_APP_ID", false);
			api.registerApp("YOUR_WECHAT_APP_ID");
		}
		// The install check is repeated on every call, so installing the client later works
		// without a restart.
		if (!api.isWXAppInstalled()) {

			AppUtils.showToast("未安装微信，请安装后再试");
			return null;
		}
		return api;
	}

	public static void shareRedPacketMiniProgram(String userId) {

		IWXAPI iwxapi = getApi();
		if (iwxapi == null) {
			return;
		}

		WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
		miniProgramObj.webpageUrl = "http://www.shop.example";
		miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
		miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
		// userId is appended as is; a null id yields "user_id=null" in the page path.
		miniProgramObj.path = "pages/order/buy_red?user_id=" + userId;           // 小程序页面路径

		WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
		msg.title = "限时福利红包";                    // 小程序消息title
		msg.description = "";               // 小程序消息desc
		Bitmap.Config config = Bitmap.Config.RGB_565;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = config;
		Bitmap bmp = BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.bg_red_packet_share_icon, options);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 80 has no effect on the bytes.
		bmp.compress(Bitmap.CompressFormat.PNG, 80, baos);//设置压缩参数
		byte[] thumbData = baos.toByteArray();
		try {
			baos.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// The bitmap is recycled in finally, after its bytes are copied, so it is freed even
			// if close throws.
			bmp.recycle();
		}
		msg.thumbData = thumbData;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The elapsed-time suffix keeps transaction ids distinct between sends.
		req.transaction = "miniProgram" + SystemClock.elapsedRealtime();
		req.message = msg;
		// WXSceneSession sends the card to a chat rather than to timeline or favorites.
		req.scene = SendMessageToWX.Req.WXSceneSession;  //目前支持会话
		iwxapi.sendReq(req);
	}

	/**
	 * 调起微信客户端授权
	 */
	public static void sendWeChatAuth() {

		IWXAPI iwxapi = getApi();
		if (iwxapi == null) {
			return;
		}
		SendAuth.Req req = new SendAuth.Req();
		req.openId = "YOUR_WECHAT_APP_ID";
		// snsapi_userinfo asks for profile access; the SDK echoes state back in the auth response
		// so it can be matched to this request.
		req.scope = "snsapi_userinfo";
		req.state = "com.fenlavik.zyh";
		iwxapi.sendReq(req);
	}
}
