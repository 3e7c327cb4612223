// Stand-in for ZXingLite 1.x (com.king.zxing.CaptureHelper), not served by Maven Central: holds the scanner
// options the screen sets. With no camera there is no decode for them to act on.
package com.king.zxing;

public class CaptureHelper {

    private boolean isReturnBitmap;
    private boolean isSupportVerticalCode;
    private float framingRectRatio = 0.9F;
    private boolean isFullScreenScan;

    CaptureHelper() {
    }

    public CaptureHelper returnBitmap(boolean returnBitmap) {
        isReturnBitmap = returnBitmap;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        isSupportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper framingRectRatio(float framingRectRatio) {
        this.framingRectRatio = framingRectRatio;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        isFullScreenScan = fullScreenScan;
        return this;
    }
}
