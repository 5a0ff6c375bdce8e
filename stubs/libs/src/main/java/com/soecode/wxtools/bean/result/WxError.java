// Stand-in for the WeChat client library's WxError (the library is not served): WeChat's errcode and errmsg.
package com.soecode.wxtools.bean.result;

public class WxError {
    private int errcode;
    private String errmsg;

    public WxError(int errcode, String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    @Override
    public String toString() {
        return "WxError{errcode=" + errcode + ", errmsg='" + errmsg + "'}";
    }
}
