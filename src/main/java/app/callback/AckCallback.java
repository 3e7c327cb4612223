/*
 * Turns an RxJava Observer into one onResult callback. Each item is cast to ACK. Any error becomes
 * a new ACK whose error text is the message of the error's cause, or of the error itself when it
 * has no cause.
 */
package app.callback;

import com.fenlavik.zyh.http.protocol.ACK;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class AckCallback<T, D> implements Observer {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object data) {
        onResult((ACK<T, D>) data);
    }

    @Override
    public void onError(Throwable e) {
        Throwable throwable = e.getCause();
        if (throwable == null) {
            throwable = e;
        }
        ACK<T, D> ack = new ACK<>();
        ack.setError(throwable.getMessage());
        onResult(ack);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onResult(ACK<T, D> response);
}
