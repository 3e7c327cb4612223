/*
 * Clickable span that opens one of two policy pages through the app's web view route and draws as
 * a link with no underline.
 */
package ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.common.UiUtils;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * 协议和条款
 */
public class PolicyLinkSpan extends ClickableSpan {
    public final int policyType;

    public PolicyLinkSpan(int policyType) {
        this.policyType = policyType;
    }

    @Override
    public void onClick(View widget) {
        Postcard post = UiUtils.buildRoute("/app/webView");
        Postcard withUrl;
        String title;
        // Type 0 picks the first page and title; any other value picks the second.
        if (policyType == 0) {
            withUrl = post.withString("url", "https://www.app.example/xieyi.html");
            title = "\u793a\u4f8b\u5e94\u7528\u9690\u79c1\u6761\u6b3e";
        } else {
            withUrl = post.withString("url", "https://www.umeng.com/page/policy");
            title = "\u53cb\u76df\u7edf\u8ba1\u9690\u79c1\u6761\u6b3e";
        }
        // Both extras go onto the same postcard, which navigation() then sends to /app/webView.
        withUrl.withString("title", title);

        post.navigation();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Uses the paint's link colour and turns off the underline.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
