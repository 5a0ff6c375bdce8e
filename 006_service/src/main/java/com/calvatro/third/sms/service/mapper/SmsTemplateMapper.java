/*
 * MyBatis mapper that inserts one template and lists templates matching a node code and a numeric
 * type.
 */
package com.calvatro.third.sms.service.mapper;

import com.calvatro.third.sms.service.model.SmsTemplatePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmsTemplateMapper {

    int saveSmsTemplate(@Param("smsTemplate") SmsTemplatePO smsTemplatePo);

    List<SmsTemplatePO> selectByNodeCode(@Param("nodeCode") String nodeCode, @Param("type") Integer type);
}
