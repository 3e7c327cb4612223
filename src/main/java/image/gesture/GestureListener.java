package image.gesture;

/**
 * 空的回调监听接口
 */
public interface GestureListener {
}
