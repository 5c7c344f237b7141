package com.ixvatro.android.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nortafen.shop.bean.BaseData;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converter that unwraps the reply envelope {"status":"success","msg":...,"data":...}:
 * a method declared to return BaseData gets the whole envelope whatever its status; any other
 * type gets data parsed, and a status other than "success" fails with an ApiException carrying
 * msg. A body without a "status" field is parsed as the declared type as it is.
 */
class EnvelopeConverterFactory extends Converter.Factory {

    private static final String SUCCESS = "success";

    private final Gson mGson;
    private final GsonConverterFactory mGsonFactory;

    EnvelopeConverterFactory(Gson gson) {
        mGson = gson;
        mGsonFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return mGsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                String json;
                try {
                    json = body.string();
                } finally {
                    body.close();
                }
                JsonElement root = JsonParser.parseString(json);
                if (root.isJsonObject() && root.getAsJsonObject().has("status")) {
                    JsonObject envelope = root.getAsJsonObject();
                    if (type == BaseData.class) {
                        return mGson.fromJson(envelope, type);
                    }
                    String status = string(envelope.get("status"));
                    if (!SUCCESS.equals(status)) {
                        throw new ApiException(status, string(envelope.get("msg")));
                    }
                    return mGson.fromJson(envelope.get("data"), type);
                }
                return mGson.fromJson(root, type);
            }
        };
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
