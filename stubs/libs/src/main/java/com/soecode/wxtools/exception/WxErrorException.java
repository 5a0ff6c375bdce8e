// Stand-in for the WeChat client library's WxErrorException (the library is not served): an error answer from WeChat.
package com.soecode.wxtools.exception;

import com.soecode.wxtools.bean.result.WxError;

public class WxErrorException extends Exception {
    private final WxError error;

    public WxErrorException(WxError error) {
        super(error.toString());
        this.error = error;
    }

    public WxError getError() {
        return error;
    }
}
