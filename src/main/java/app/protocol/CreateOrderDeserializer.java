package app.protocol;

import c.h.b.o;
import c.h.b.p;
import c.h.b.q;
import c.h.b.t;

import com.fenlavik.zyh.http.protocol.Bean;

import java.lang.reflect.Type;

public class CreateOrderDeserializer implements p<Bean.CreateOrderMsg> {
    @Override
    public Bean.CreateOrderMsg a(q json, Type typeOfT, o context) {
        t obj = json.d();
        Bean.CreateOrderMsg data = new Bean.CreateOrderMsg();
        if (obj.b("prepayid")) {
            q prepayid = obj.a("prepayid");
            data.prepayid = prepayid.f();
        }
        if (obj.b("order_id")) {
            q order_id = obj.a("order_id");
            data.order_id = order_id.f();
        }
        if (obj.b("order_no")) {
            q order_no = obj.a("order_no");
            data.order_no = order_no.f();
        }
        if (obj.b("order_money")) {
            q order_money = obj.a("order_money");
            data.order_money = order_money.b();
        }
        if (obj.b("appPayRequest")) {
            q appPayRequest = obj.a("appPayRequest");
            if (appPayRequest != null) {
                data.appPayRequest = appPayRequest.toString();
            }
        }
        if (obj.b("sand")) {
            q sand = obj.a("sand");
            if (sand != null) {
                data.sandBaoPayInfo = sand.toString();
            }
        }
        return data;
    }
}
