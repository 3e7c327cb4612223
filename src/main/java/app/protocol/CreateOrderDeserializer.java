/*
 * Fills a Bean.CreateOrderMsg from an order-creation JSON object. The ids, the order number and
 * the amount are copied as plain values, while the two payment payloads are kept as raw JSON text.
 * Keys that are missing leave their fields at their defaults.
 */
package app.protocol;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenlavik.zyh.http.protocol.Bean;

import java.lang.reflect.Type;

public class CreateOrderDeserializer implements JsonDeserializer<Bean.CreateOrderMsg> {
    @Override
    public Bean.CreateOrderMsg deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();
        Bean.CreateOrderMsg data = new Bean.CreateOrderMsg();
        if (obj.has("prepayid")) {
            JsonElement prepayid = obj.get("prepayid");
            // A JSON null under any of the four plain keys makes its getAs call throw, which
            // aborts the whole deserialization.
            data.prepayid = prepayid.getAsString();
        }
        if (obj.has("order_id")) {
            JsonElement order_id = obj.get("order_id");
            data.order_id = order_id.getAsString();
        }
        if (obj.has("order_no")) {
            JsonElement order_no = obj.get("order_no");
            data.order_no = order_no.getAsString();
        }
        if (obj.has("order_money")) {
            JsonElement order_money = obj.get("order_money");
            data.order_money = order_money.getAsDouble();
        }
        if (obj.has("appPayRequest")) {
            JsonElement appPayRequest = obj.get("appPayRequest");
            if (appPayRequest != null) {
                // toString re-serializes the element, so a nested object stays as JSON text like
                // {"a":1}; a JSON null arrives as JsonNull, not Java null, and is stored as the
                // text null.
                data.appPayRequest = appPayRequest.toString();
            }
        }
        if (obj.has("sand")) {
            JsonElement sand = obj.get("sand");
            if (sand != null) {
                data.sandBaoPayInfo = sand.toString();
            }
        }
        return data;
    }
}
