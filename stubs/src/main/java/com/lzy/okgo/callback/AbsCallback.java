// Stand-in for OkGo's callback (com.lzy.okgo.callback.AbsCallback): convertResponse turns the
// okhttp reply into T; onSuccess or onError follows, then onFinish, all on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(com.lzy.okgo.model.Response<T> response);

    public void onError(com.lzy.okgo.model.Response<T> response) {
    }

    public void onFinish() {
    }
}
