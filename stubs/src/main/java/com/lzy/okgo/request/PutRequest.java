// Stand-in for OkGo's PUT request (com.lzy.okgo.request.PutRequest).
package com.lzy.okgo.request;

public class PutRequest<T> extends Request<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }

    @Override
    protected boolean hasBody() {
        return true;
    }
}
