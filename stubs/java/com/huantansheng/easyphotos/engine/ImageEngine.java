// Stand-in for EasyPhotos (com.huantansheng.easyphotos.engine.ImageEngine 3.x), not served by Maven Central:
// the image loader handed to the picker. The stand-in picker draws no thumbnails, so it asks nothing of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
