// Stand-in for OkGo's DELETE request (com.lzy.okgo.request.DeleteRequest).
package com.lzy.okgo.request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "DELETE";
    }

    @Override
    protected boolean hasBody() {
        return true;
    }
}
