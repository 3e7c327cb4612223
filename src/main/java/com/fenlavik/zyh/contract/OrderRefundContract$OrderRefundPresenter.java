package com.fenlavik.zyh.contract;

import app.shop.core.contract.OrderRefundView;
import app.net.api.ApiClient;
import app.common.AppUtils2;

import com.fenlavik.zyh.base.BaseContract$BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import e.a.f_2;
import e.a.j_2;
import e.a.v.a_2;

import g.g0;
import g.h0;
import g.v;
import g.y;
import g.z;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class OrderRefundContract$OrderRefundPresenter extends BaseContract$BasePresenter<OrderRefundView> {

    /**
     * Builds a multipart upload of the order id and a compressed photo; a failed compression
     * returns a single failed ack instead of a request.
     */
    public static j_2 buildRefundUpload(String orderId, Photo photo) {
        File image = AppUtils2.compressPhoto(photo);
        if (image == null) {
            ACK ack = new ACK<>();
            ack.setMsg("compress error");
            return f_2.b(ack);
        }

        // plain-text part; falls back to UTF-8 when the media type names no usable charset
        y textType = y.b("text/plain");
        // Replaced below when the media type names a charset.
        Charset charset = StandardCharsets.UTF_8;
        if (textType != null) {
            try {
                if (textType.c_4 != null) {
                    charset = Charset.forName(textType.c_4);
                } else {
                    // A media type with no charset also falls through to the UTF-8 fallback.
                    charset = null;
                }
            } catch (IllegalArgumentException e) {
                charset = null;
            }
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                // The charset is added to the header so the server decodes the bytes the same way
                // they were encoded.
                textType = y.b(textType + "; charset=utf-8");
            }
        }
        h0 md = h0.a(textType, orderId.getBytes(charset));
        String name = image.getName();
        g0 rb = new g0(y.b(photo.type), image);

        // file part with its Content-Disposition header
        StringBuilder disposition = new StringBuilder("form-data; name=");
        // The part name and file name are passed through z.a rather than appended raw.
        z.a(disposition, "File");
        if (name != null) {
            disposition.append("; filename=");
            z.a(disposition, name);
        }
        v.a_2 headers = new v.a_2();
        String dispositionValue = disposition.toString();
        // Validates the header name before it is added by hand.
        v.b("Content-Disposition");
        // Added as name then value, in pairs.
        headers.a.add("Content-Disposition");
        headers.a.add(dispositionValue.trim());
        z.b_2 fd = z.b_2.a(new v(headers), rb);

        return ApiClient.Holder.INSTANCE.om_service.uploadRefundImage(md, fd)
            .b(a_2.b)
            .c(a_2.b);
    }
}
