package app.callback;

import com.fenlavik.zyh.http.protocol.ACK;

import e.a.l;
import e.a.p.b_2;

public abstract class AckCallback<T, D> implements l {
    @Override
    public void a(b_2 d) {

    }

    @Override
    public void a(Object data) {
        onResult((ACK<T, D>) data);
    }

    @Override
    public void a(Throwable e) {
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
