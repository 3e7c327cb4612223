/*
 * Generic response envelope with a success flag, an error text, a message of type M, a fetch count
 * and a payload of type D. The setters for result, error and msg return this, so calls can be
 * chained. setFetch and setData return nothing, so a chain has to end before them.
 */
package com.fenlavik.zyh.http.protocol;

public class ACK<M, D> {
    /**
     * 成功：true，失败：false
     */
    public boolean result;
    /**
     * 错误信息
     */
    public String error;
    /**
     * 信息
     */
    public M msg;
    public int fetch;
    /**
     * 内容
     */
    public D data;

    public boolean isResult() {
        return result;
    }

    public ACK<M, D> setResult(boolean result) {
        this.result = result;
        return this;
    }

    public String getError() {
        return error;
    }

    public ACK<M, D> setError(String error) {
        this.error = error;
        return this;
    }

    public M getMsg() {
        return msg;
    }

    public ACK<M, D> setMsg(M msg) {
        this.msg = msg;
        return this;
    }

    public int getFetch() {
        return fetch;
    }

    public void setFetch(int fetch) {
        this.fetch = fetch;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
