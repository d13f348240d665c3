// Stand-in for the Alibaba SDK error library's ErrorCode (com.alibaba.sdk.android.error; no
// registry serves it): a Code with a message, detail and suggested solutions.
package com.alibaba.sdk.android.error;

public class ErrorCode {

    private final Code code;
    private String msg;
    private String detail;
    private String[] solutions = new String[0];

    public ErrorCode(Code code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSolutions(String[] solutions) {
        this.solutions = solutions;
    }

    @Override
    public String toString() {
        return code + ": " + msg + (detail != null ? " (" + detail + ")" : "");
    }
}
