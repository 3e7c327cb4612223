package app.scan;

import android.graphics.Bitmap;

/**
 * Listener that gets a result together with an image.
 */
public interface ResultImageListener {

  /**
   * Receives the result with its image and the scale factor that goes with it.
   */
  void onResultImage(com.google.zxing.Result result, Bitmap image, float scaleFactor);

}
