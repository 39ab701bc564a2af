/*
 * Generic reply envelope carrying an int code and status, a message and a payload of type T, all
 * read through getters.
 */
package com.zenrotor.mall.model;

/**
 * 服务端统一返回：code 为 0 表示成功，多数接口还要求 status 为 200
 */
public class BQJResponse<T> {
    private int code;
    private int status;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
