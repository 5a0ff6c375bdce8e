package com.calvatro.third.sms.service.exception;

import com.calvatro.project.message.ICodeMessage;

/**
 * 消息中心对接的业务异常。Unchecked, so it can be thrown from the CompletableFuture stages of
 * sendAssignChannel.
 */
public class MessageCenterBusinessException extends RuntimeException {

    public MessageCenterBusinessException(ICodeMessage codeMessage) {
        super(codeMessage.getMessage());
    }
}
