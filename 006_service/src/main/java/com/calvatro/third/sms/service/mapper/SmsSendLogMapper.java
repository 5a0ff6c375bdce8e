/*
 * MyBatis mapper for SMS send-log rows, offering single and batch inserts, a list query filtered
 * by node code, state and fail count, and a batch update.
 */
package com.calvatro.third.sms.service.mapper;

import com.calvatro.third.sms.service.model.SmsSendLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SmsSendLogMapper {

    int saveSmsSendLog(SmsSendLogPO smsSendLogPO);

    List<SmsSendLogPO> listSmsSendLogPO(@Param("nodeCode") String nodeCode, @Param("state") String state, @Param("failNum") Integer failNum);

    int saveSmsSendLogList(@Param("list") List<SmsSendLogPO> list);

    int updateList(@Param("list") List<SmsSendLogPO> smsSendLogPOList);
}
