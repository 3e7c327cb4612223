package app.protocol;

import app.net.api.ApiClient;
import c.h.b.k;
import c.h.b.o;
import c.h.b.p;
import c.h.b.q;
import c.h.b.t;

import com.fenlavik.zyh.http.protocol.ACK;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class AckDeserializer implements p<ACK<Object, Object>> {
    @Override
    public ACK<Object, Object> a(q json, Type typeOfT, o context) {
        ACK<Object, Object> ack = new ACK<>();
        t obj = json.d();
        if (obj.b("result")) {
            q result = obj.a("result");
            ack.setResult(result.a());
        }
        if (obj.b("fetch")) {
            q fetch = obj.a("fetch");
            ack.setFetch(fetch.c());
        }
        k gson = ApiClient.Holder.INSTANCE.gson;
        Type[] types = ((ParameterizedType) typeOfT).getActualTypeArguments();
        if (obj.b("msg")) {
            q msg = obj.a("msg");
            try {
                Object msgObj = msg == null ? null : gson.a(new c.h.b.e0.a0.e_2(msg), types[0]);
                ack.setMsg(msgObj);
                if (!ack.isResult() && ack.getMsg() instanceof String) {
                    ack.setError((String) ack.getMsg());
                }
            } catch (Exception e) {
                // A msg that does not fit the expected type is reported as an error
                ack.setResult(false);
                try {
                    ack.setError(msg.f());
                } catch (Exception e1) {
                    ack.setError(e.getMessage());
                }
            }
        }
        if (obj.b("data")) {
            q data = obj.a("data");
            ack.setData(data != null ? gson.a(new c.h.b.e0.a0.e_2(data), types[1]) : null);
        }
        return ack;
    }
}
