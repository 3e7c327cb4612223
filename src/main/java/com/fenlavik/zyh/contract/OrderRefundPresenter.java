/*
 * Builds the refund photo upload as an ObservableSource that a caller can subscribe to or merge
 * into its own stream. The photo is compressed first. If that returns no file, the result is an
 * already-made ACK whose msg is "compress error", and nothing is sent. Otherwise the order id goes
 * as a plain-text part and the image as the form field "File", named after the compressed file, on
 * the IO scheduler.
 */
package com.fenlavik.zyh.contract;

import app.contract.RefundView;
import app.net.api.ApiClient;
import app.common.UiUtils;

import com.fenlavik.zyh.base.BasePresenter;
import com.fenlavik.zyh.http.protocol.ACK;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class OrderRefundPresenter extends BasePresenter<RefundView> {

    public static ObservableSource buildRefundUpload(String orderId, Photo photo) {
        File image = UiUtils.compressPhoto(photo);
        if (image == null) {
            // Only msg is set on this ACK; callers see the failure through the msg text.
            ACK ack = new ACK<>();
            ack.setMsg("compress error");
            return Observable.just(ack);
        }

        // plain-text part; falls back to UTF-8 when the media type names no usable charset
        RequestBody md = RequestBody.create(MediaType.parse("text/plain"), orderId);
        String name = image.getName();
        // The part's media type comes from photo.type, and the bytes are those of the compressed
        // file, not the original.
        RequestBody rb = RequestBody.create(MediaType.parse(photo.type), image);

        // file part with its Content-Disposition header
        MultipartBody.Part fd = MultipartBody.Part.createFormData("File", name, rb);

        return ApiClient.Holder.INSTANCE.service.uploadRefundImage(md, fd)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io());
    }
}
