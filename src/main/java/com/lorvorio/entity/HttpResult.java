package com.lorvorio.entity;

/**
 * 服务器返回的统一外层结构 {"code": 200, "msg": "...", "data": ...}
 */
public class HttpResult<T> {

    /**
     * Only SUCCESS_CODE means success; any other code is a failure whose msg is shown to the user.
     */
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
