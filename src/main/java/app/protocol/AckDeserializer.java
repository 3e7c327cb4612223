/*
 * Builds an ACK from a JSON object. The result flag and fetch count are read directly. The msg and
 * data members are decoded with the Gson held by ApiClient.Holder.INSTANCE, into the ACK's first
 * and second type arguments. Keys absent from the JSON leave the matching ACK fields as the ACK
 * constructor set them.
 */
package app.protocol;

import app.net.api.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenlavik.zyh.http.protocol.ACK;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class AckDeserializer implements JsonDeserializer<ACK<Object, Object>> {
    @Override
    public ACK<Object, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ACK<Object, Object> ack = new ACK<>();
        JsonObject obj = json.getAsJsonObject();
        if (obj.has("result")) {
            JsonElement result = obj.get("result");
            ack.setResult(result.getAsBoolean());
        }
        if (obj.has("fetch")) {
            JsonElement fetch = obj.get("fetch");
            ack.setFetch(fetch.getAsInt());
        }
        Gson gson = ApiClient.Holder.INSTANCE.gson;
        // typeOfT must be parameterized, e.g. ACK<String, User>, where String types msg and User
        // types data; a raw ACK type fails this cast.
        Type[] types = ((ParameterizedType) typeOfT).getActualTypeArguments();
        if (obj.has("msg")) {
            JsonElement msg = obj.get("msg");
            try {
                Object msgObj = msg == null ? null : gson.fromJson(msg, types[0]);
                ack.setMsg(msgObj);
                // On a failed result, a string msg doubles as the error text, so
                // {"result":false,"msg":"timeout"} yields the error timeout.
                if (!ack.isResult() && ack.getMsg() instanceof String) {
                    ack.setError((String) ack.getMsg());
                }
            } catch (Exception e) {
                // A msg that does not fit the expected type is reported as an error
                ack.setResult(false);
                // When msg is not a value that reads as a string, such as an object, the decoding
                // exception's message becomes the error instead.
                try {
                    ack.setError(msg.getAsString());
                } catch (Exception e1) {
                    ack.setError(e.getMessage());
                }
            }
        }
        if (obj.has("data")) {
            JsonElement data = obj.get("data");
            ack.setData(data != null ? gson.fromJson(data, types[1]) : null);
        }
        return ack;
    }
}
