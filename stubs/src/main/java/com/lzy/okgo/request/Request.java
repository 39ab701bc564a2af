// Stand-in for OkGo's request builder (com.lzy.okgo.request.Request): query or form parameters,
// headers, a raw body or files, then execute(callback) sends it with okhttp3. A request with a body
// puts its params into the URL only after isSpliceUrl(true).
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    protected final Map<String, List<File>> files = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();
    protected RequestBody requestBody;
    protected boolean isSpliceUrl;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R params(String key, String value) {
        params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map map) {
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
            params(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return self();
    }

    public R params(String key, File file) {
        files.computeIfAbsent(key, k -> new ArrayList<>()).add(file);
        return self();
    }

    public R addFileParams(String key, List<File> fileList) {
        files.computeIfAbsent(key, k -> new ArrayList<>()).addAll(fileList);
        return self();
    }

    public R headers(String key, String value) {
        headers.set(key, value == null ? "" : value);
        return self();
    }

    public R removeAllHeaders() {
        for (String name : headers.build().names()) {
            headers.removeAll(name);
        }
        return self();
    }

    public R isSpliceUrl(boolean isSpliceUrl) {
        this.isSpliceUrl = isSpliceUrl;
        return self();
    }

    public R upRequestBody(RequestBody body) {
        requestBody = body;
        return self();
    }

    protected String method() {
        return "GET";
    }

    protected boolean hasBody() {
        return false;
    }

    protected okhttp3.Request buildRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        RequestBody body = null;
        if (hasBody()) {
            body = requestBody != null ? requestBody : formBody();
        }
        if (body == null || isSpliceUrl) {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    urlBuilder.addQueryParameter(entry.getKey(), value);
                }
            }
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).headers(headers.build())
                .method(method(), body).build();
    }

    private RequestBody formBody() {
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value == null ? "" : value);
            }
        }
        return form.build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(AbsCallback callback) {
        OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        okGo.getOkHttpClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okGo.getDelivery().post(() -> {
                    callback.onError(com.lzy.okgo.model.Response.error(e, null));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) throws IOException {
                // The body is read here, off the main thread; it is converted on the main thread.
                ResponseBody body = raw.body();
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                MediaType type = body == null ? null : body.contentType();
                okhttp3.Response buffered = raw.newBuilder().body(ResponseBody.create(type, bytes)).build();
                okGo.getDelivery().post(() -> deliver(callback, buffered));
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(AbsCallback callback, okhttp3.Response raw) {
        // Any non-2xx status ends in onError here, without calling convertResponse; OkGo itself
        // fails at once only on 404 or 500 and above, and passes other codes to convertResponse.
        if (!raw.isSuccessful()) {
            callback.onError(com.lzy.okgo.model.Response.error(new IOException("HTTP " + raw.code()), raw));
            callback.onFinish();
            return;
        }
        Object converted;
        try {
            // convertResponse runs on the main thread here, so FileCallback writes its file there;
            // OkGo converts on its background thread and posts only the result callbacks to the
            // main thread.
            converted = callback.convertResponse(raw);
        } catch (Throwable t) {
            callback.onError(com.lzy.okgo.model.Response.error(t, raw));
            callback.onFinish();
            return;
        }
        callback.onSuccess(com.lzy.okgo.model.Response.success(converted, raw));
        callback.onFinish();
    }
}
