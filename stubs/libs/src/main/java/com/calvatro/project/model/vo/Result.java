// Stand-in for the company library's Result (not served by any registry): the shared OK and ERROR answers.
package com.calvatro.project.model.vo;

import com.calvatro.project.message.ICodeMessage;

public class Result implements ICodeMessage {
    public static final Result OK = new Result("0", "success");
    public static final Result ERROR = new Result("-1", "error");

    private final String code;
    private final String message;

    public Result(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
