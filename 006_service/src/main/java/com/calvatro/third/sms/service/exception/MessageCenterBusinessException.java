package com.calvatro.third.sms.service.exception;

import com.calvatro.project.message.ICodeMessage;

/**
 * 消息中心对接的业务异常。Unchecked, so it can be thrown from the CompletableFuture stages of
 * sendAssignChannel.
 */
public class MessageCenterBusinessException extends RuntimeException {

    /**
     * Null when the exception was built from a bare message.
     */
    private final String code;

    public MessageCenterBusinessException(ICodeMessage codeMessage) {
        super(codeMessage.getMessage());
        this.code = codeMessage.getCode();
    }

    public MessageCenterBusinessException(String message) {
        super(message);
        this.code = null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "MessageCenterBusinessException{" +
                "code='" + code + '\'' +
                ", message='" + getMessage() + '\'' +
                '}';
    }
}
