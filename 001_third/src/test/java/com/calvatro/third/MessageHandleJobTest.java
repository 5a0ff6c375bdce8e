package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

/** The xxl-job handler "messageHandleJob", run on the program's executor by the admin stand-in. */
class MessageHandleJobTest extends ProgramTestBase {

    @Test
    void messageHandleJobRunsAndCallsBackSuccess() throws Exception {
        ResponseEntity<String> answer = null;
        // The executor registers with the admin right after the program starts.
        for (int i = 0; i < 50 && (answer == null || answer.getStatusCodeValue() == 404); i++) {
            if (answer != null) {
                Thread.sleep(200);
            }
            answer = rest.getForEntity(standIn("/xxl-job-admin/trigger?handler=messageHandleJob&param=p1"), String.class);
        }
        assertThat(answer.getStatusCodeValue()).as(answer.getBody()).isEqualTo(200);
        JSONObject body = JSON.parseObject(answer.getBody());
        assertThat(body.getJSONObject("trigger").getIntValue("code")).as(answer.getBody()).isEqualTo(200);
        assertThat(body.getJSONObject("result").getIntValue("code")).as(answer.getBody()).isEqualTo(200);
    }
}
