/*
 * Tests how a message send ends up in the send log. Each test uses a company id made fresh for it,
 * so its log rows never mix with another test's. A test starts a send, either through an HTTP
 * route or by calling MessageWriteService directly, then reads that company's log rows and checks
 * the recorded send result: 0 for a failure, 1 for a success. The blank-registerIds refusal is
 * seen only in the captured console output, because it happens inside the asynchronous send and
 * returns nothing to the caller.
 */
package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.third.sms.service.constants.ChannelCodeEnum;
import com.calvatro.third.sms.service.constants.ExceptionConstants;
import com.calvatro.third.sms.service.model.request.SendAppPushRequest;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.request.SendSmsRequest;
import com.calvatro.third.sms.service.model.response.SendAssignChannelResponse;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * What the send log records for each kind of answer (an ok answer, result 1, is seen in
 * MessageWriteRoutesTest), and the app push that is refused before anything is sent.
 */
class SendLogResultTest extends MessageTestSupport {

    /**
     * Called in-process so that the SendAssignChannelResponse object itself, with its per-channel
     * parts, can be inspected.
     */
    @Autowired
    private MessageWriteService messageWriteService;

    @Test
    void notOkAnswerIsLoggedAsFailure() throws Exception {
        long company = newCompanyId();
        // Removing a template code that the message center does not have gives an answer whose
        // code is not "0". That answer is what the log row below must record as a failure.
        JSONObject answer = center("/jzt/message/write/removeTemplate", Map.of("companyId", company, "templateCode", marker("NO_SUCH")));
        assertThat(answer.getString("code")).isNotEqualTo("0");

        Map<String, Object> row = awaitLogRow(company);
        // A code other than "0" counts as a failure: the send result is 0 and the content is the
        // fixed failure text, not the answer.
        assertThat(sendResult(row)).isZero();
        assertThat(row.get("content")).isEqualTo("http请求失败");
    }

    @Test
    void appPushAnsweredOkButNotSuccessfulIsLoggedAsFailure() throws Exception {
        long company = newCompanyId();
        // 10004's device id is one the push platform does not know.
        call("/jzt/message/write/sendAppPush", Map.of("nodeCode", "ORDER_PAID", "companyId", company,
                "registerIds", "10004", "msgContent", marker("push")));

        Map<String, Object> row = awaitLogRow(company);
        // The push platform answered with code "0", so the call itself went through. Only
        // data.success being false must make the logged result 0.
        assertThat(res(row).getString("code")).isEqualTo("0");
        assertThat(res(row).getJSONObject("data").getBoolean("success")).isFalse();
        assertThat(sendResult(row)).isZero();
    }

    /** A channel that fails (a push with blank registerIds) leaves the others answered and logged. */
    @Test
    void assignChannelSendKeepsTheChannelsThatWentThrough() {
        long company = newCompanyId();
        SendSmsRequest sms = new SendSmsRequest();
        sms.setNodeCode("ORDER_PAID");
        sms.setCompanyId(company);
        sms.setMobiles("13800000003");
        sms.setTemplateArgs(Map.of("orderNo", marker("NO"), "amount", "1.00"));
        SendAppPushRequest push = new SendAppPushRequest();
        push.setNodeCode("ORDER_PAID");
        push.setCompanyId(company);
        // A single space counts as blank, so the push channel fails while the SMS channel in the
        // same request still runs.
        push.setRegisterIds(" ");
        SendAssignChannelRequest request = new SendAssignChannelRequest();
        request.setChannelCodes(List.of(ChannelCodeEnum.SMS.getCode(), ChannelCodeEnum.APP_PUSH.getCode()));
        request.setSendSmsRequest(sms);
        request.setSendAppPushRequest(push);

        SendAssignChannelResponse answer = messageWriteService.sendAssignChannel(request);
        assertThat(answer).isNotNull();
        assertThat(answer.getSendSmsResponse().isOk()).isTrue();
        // The failed push leaves its response null instead of failing the whole call. Only the SMS
        // send wrote a log row, with result 1.
        assertThat(answer.getSendAppPushResponse()).isNull();
        assertThat(logRows(company)).extracting(MessageTestSupport::sendResult).containsExactly(1);
    }

    /**
     * The refusal (MessageCenterBusinessException PARAMS_INVALID) ends the @Async send, which hands
     * it to the async exception handler, so the log output is where it shows.
     */
    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void appPushWithBlankRegisterIdsIsRefused(CapturedOutput output) throws Exception {
        long company = newCompanyId();
        String text = marker("push");
        call("/jzt/message/write/sendAppPush", Map.of("nodeCode", "ORDER_PAID", "companyId", company,
                "registerIds", " ", "msgContent", text));

        // Polls up to 100 times, 100 ms apart (about ten seconds), until the refusal message shows
        // in the captured output, and stops as soon as it does.
        for (int i = 0; i < 100 && !output.getAll().contains(ExceptionConstants.PARAMS_INVALID.getMessage()); i++) {
            Thread.sleep(100);
        }
        // Both strings must appear: the exception class with its message, and this test's own
        // text, which ties the printed failure to this send.
        assertThat(output.getAll()).contains("MessageCenterBusinessException: " + ExceptionConstants.PARAMS_INVALID.getMessage(), text);
        // No log row and no listed push with this text: the parameter check ran before any send
        // was made.
        assertThat(logRows(company)).as("refused before the send and its log").isEmpty();
        assertThat(pageRows("/jzt/message/read/queryAppPushPageRes", Map.of()))
                .noneMatch(p -> text.equals(((JSONObject) p).getString("msgContent")));
    }
}
