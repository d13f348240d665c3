/*
 * Retrofit converter factory that builds one converter per request or response type, each backed
 * by a Gson TypeAdapter for that type. Outgoing bodies are made from the value's toString() text,
 * encrypted with EncryptUtil and sent as JSON. Incoming bodies are read as text, trimmed, and
 * parsed by the adapter through a JsonReader created by this factory's Gson. The response
 * converter is an inner class and reaches that Gson through GsonConverterFactory.this.
 */
package app.network;

import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.util.LogUtil;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class GsonConverterFactory extends Converter.Factory {
    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson){
        return new GsonConverterFactory(gson);
    }

    public final Gson gson;

     public GsonConverterFactory(Gson gson) {
        // Rejects null here so the later getAdapter calls never run against a missing Gson.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
              // Resolves the adapter for the declared return type. The converter keeps it to
              // decode every body of that type.
              TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
              return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * Static accessor used by the inner response converter to reach the enclosing factory's Gson.
     */
    public static Gson getGson(GsonConverterFactory gcf) {
        return gcf.gson;
    }



    public static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public  final  Gson gson;
        public  final TypeAdapter<T> adapter;
      public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

        public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) {
            /***********************发送服务器之前加密*************************/
            LogUtil.logError("请求参数："+value.toString());
           // The body is the encrypted toString() text of the value, so the value's toString must
           // already produce the payload the server expects.
           String content = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, value.toString());
           return   RequestBody.create( MediaType.parse("application/json; charset=utf-8"),content);
        }
    }



    /**
     * This is a non-static inner class, so each instance is bound to an enclosing factory.
     * responseBodyConverter supplies that factory implicitly.
     */
    public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }
        @Override
        public T convert(ResponseBody value) throws IOException {
                // string() reads and consumes the whole body, so it can be called only once per
                // response.
                String stuff = value.string();
               //去掉json字符串首尾的空白
               stuff=stuff.toString().trim();
            //字符串转字符流
            Reader reader = stringToReader(stuff);
            // newJsonReader applies the Gson instance's reader settings before the adapter reads.
            JsonReader jsonReader = getGson(GsonConverterFactory.this).newJsonReader(reader);
            try {
                return adapter.read(jsonReader);
            } finally {
                reader.close();
                jsonReader.close();
            }
        }

        public final Reader stringToReader(String str){
            return  new StringReader(str);
        }
    }
}
