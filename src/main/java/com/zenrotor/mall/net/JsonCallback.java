/*
 * Base OkGo callback that parses the JSON body with Gson into the type given by the concrete
 * subclass, and logs failed requests.
 */
package com.zenrotor.mall.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把返回的 json 按子类声明的泛型类型解析成 T
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    public JsonCallback() {
    }

    public JsonCallback(Context context) {
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Climbs superclasses until one is parameterized and uses its first type argument. For new
        // DialogCallback<LoginBean>(ctx){...}, getClass() is the anonymous class, whose generic
        // superclass DialogCallback<LoginBean> is parameterized, so LoginBean is the target type.
        // A subclass must name a concrete type, not pass its own T on.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), dataType);
    }

    @Override
    public void onError(Response<T> response) {
        // Only logs, with the exception attached; subclasses that don't override onError show the
        // user nothing.
        Log.e("JsonCallback", "request failed", response.getException());
    }
}
