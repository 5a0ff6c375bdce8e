/*
 * Wraps the HTTP endpoints of a remote order and logistics system: invoice application, single
 * waybill tracking, waybill sync, batch order push and paged waybill search. Each method joins the
 * configured base URL with an endpoint path from jiuZhouYiDingProperties and calls it through the
 * shared RestTemplate. It then hands the ResponseEntity to the inherited processResponse and
 * returns the body. Only applyInvoice and pushOrder add checks of their own, throwing
 * AuthException with AUTH_RESPONSE_UNEXPECTED when the body is null or the parsed data list is
 * empty. No method keeps state between calls; the only fields are injected beans and two string
 * constants.
 */
package com.calvatro.third.auth.service.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Joiner;
import com.calvatro.third.auth.service.business.JiuZhouService;
import com.calvatro.third.auth.service.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.constants.ExceptionConstants;
import com.calvatro.third.auth.service.request.jiuzhou.ApplyInvoiceRequest;
import com.calvatro.third.auth.service.request.jiuzhou.PushOrderRequest;
import com.calvatro.third.auth.service.request.jiuzhou.QueryWayBillDetailRequest;
import com.calvatro.third.auth.service.request.jiuzhou.QueryWaybillPageRequest;
import com.calvatro.third.auth.service.request.jiuzhou.WayBillInfoSyncRequest;
import com.calvatro.third.auth.service.response.jiuzhou.ApplyInvoiceResponse;
import com.calvatro.third.auth.service.response.jiuzhou.PushOrderResponse;
import com.calvatro.third.auth.service.response.jiuzhou.QueryWayBillDetailResponse;
import com.calvatro.third.auth.service.response.jiuzhou.WayBillInfoSyncResponse;
import com.calvatro.third.auth.service.response.jiuzhou.WayBillQueryPageResponse;
import com.calvatro.third.auth.service.utils.JsonUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class JiuZhouServiceImpl extends AbstractHttpResponseProcessor implements JiuZhouService {

    private static final Logger LOGGER = LoggerFactory.getLogger(JiuZhouServiceImpl.class);

    @Autowired
    private RestTemplate restTemplate;

    public static final String NULL_EMPTY = "null";
    public static final String STR_EMPTY = "";

    @Autowired
    private JiuZhouYiDingProperties jiuZhouYiDingProperties;

    @Override
    public ApplyInvoiceResponse applyInvoice(ApplyInvoiceRequest applyInvoiceRequest) {
        LOGGER.info("开始准备开具发票：{}", applyInvoiceRequest);
        // 将请求自动转换成json字符串
        String applyInvoiceUrl = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getApplyInvoiceUrl();
        // The request is wrapped in an HttpEntity with no headers, so RestTemplate's message
        // converters choose the body format.
        ResponseEntity<ApplyInvoiceResponse> applyInvoiceResponseResponseEntity = restTemplate.postForEntity(applyInvoiceUrl,
                new HttpEntity<>(applyInvoiceRequest), ApplyInvoiceResponse.class);
        LOGGER.info("开具发票的返回：{}", applyInvoiceResponseResponseEntity.getBody());
        // 处理返回前信息
        this.processResponse(applyInvoiceResponseResponseEntity);
        // 处理返回后数据
        if (applyInvoiceResponseResponseEntity.getBody() == null) {
            // This null check runs after processResponse, so a null body fails here only if that
            // check let it through.
            throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
        }
        return applyInvoiceResponseResponseEntity.getBody();
    }

    @Override
    public QueryWayBillDetailResponse queryWayBillDetail(QueryWayBillDetailRequest wayBillDetailRequest) {
        LOGGER.info("开始查询九州医鼎的单个物流轨迹详情：{}", wayBillDetailRequest);
        String wayBillDetailUrl = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getWayBillDetailUrl();
        // The company code and waybill number become two path segments. For company "SF" and
        // waybill "123", the URL is base + detail path + "/SF/123".
        ResponseEntity<QueryWayBillDetailResponse> queryWayBillDetailResponseResponseEntity = restTemplate
                .getForEntity(wayBillDetailUrl + "/" + wayBillDetailRequest.getCompanyCode() + "/" + wayBillDetailRequest.getWayBillNumber(),
                        QueryWayBillDetailResponse.class);
        this.processResponse(queryWayBillDetailResponseResponseEntity);
        LOGGER.info("查询九州医鼎的单个物流轨迹详情结果：{}", queryWayBillDetailResponseResponseEntity.getBody());
        return queryWayBillDetailResponseResponseEntity.getBody();
    }

    @Override
    public WayBillInfoSyncResponse syncWayBillInfo(WayBillInfoSyncRequest syncRequest) {
        LOGGER.info("开始同步到九州医鼎的物流信息：{}", syncRequest);
        String requestUrl = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getSyncWayBillUrl();
        // The request object is posted directly as the body. RestTemplate wraps it the same way
        // applyInvoice's explicit HttpEntity does.
        ResponseEntity<WayBillInfoSyncResponse> syncResponseEntity = restTemplate.postForEntity(requestUrl, syncRequest,
                WayBillInfoSyncResponse.class);
        this.processResponse(syncResponseEntity);

        LOGGER.info("同步到九州医鼎的物流信息结果：{}", JSON.toJSONString(syncResponseEntity.getBody()));
        return syncResponseEntity.getBody();
    }

    @Override
    public PushOrderResponse pushOrder(List<PushOrderRequest> pushOrderRequest) {
        LOGGER.info("开始推送订单到仓库ERP:{}", pushOrderRequest);
        String url = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getPushOrderUrl();
        // The reply is read as a raw String, so the exact text is logged before JsonUtils parses
        // it into PushOrderResponse.
        ResponseEntity<String> pushOrderResponseEntity = restTemplate.postForEntity(url, new HttpEntity<>(pushOrderRequest),
                String.class);
        this.processResponse(pushOrderResponseEntity);
        LOGGER.info("推送订单到仓库ERP返回：{}", pushOrderResponseEntity.getBody());
        PushOrderResponse response = JsonUtils.parseObject(pushOrderResponseEntity.getBody(), PushOrderResponse.class);
        // hutool's CollectionUtil.isEmpty counts null as empty. A reply with no data list or an
        // empty one is rejected even when the HTTP call itself succeeded.
        if (CollectionUtil.isEmpty(response.getData())) {
            throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
        }
        return response;
    }


    @Override
    public WayBillQueryPageResponse queryWaybillPage(QueryWaybillPageRequest waybillPageRequest) {
        LOGGER.info("分页查询物流轨迹信息：{}", waybillPageRequest);
        String requestUrl = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getQueryWaybillPageUrl();
        // pageIndex and pageSize are always sent. Each list filter is added only when non-empty
        // and joined with commas, so waybill numbers [A1, B2] give "&expressNos=A1,B2". The
        // request names differ from the parameter names: waybillNos becomes expressNos, orderFlags
        // becomes orderFlagArr and orderNos becomes orderNumberArr.
        StringBuilder stringBuilder = new StringBuilder(requestUrl);
        stringBuilder.append("?pageIndex=")
                .append(waybillPageRequest.getPageIndex())
                .append("&pageSize=")
                .append(waybillPageRequest.getPageSize());
        if (CollectionUtil.isNotEmpty(waybillPageRequest.getWaybillNos())) {
            stringBuilder.append("&expressNos=")
                    .append(Joiner.on(",").join(waybillPageRequest.getWaybillNos()));
        }
        if (CollectionUtil.isNotEmpty(waybillPageRequest.getWaybillSources())) {
            stringBuilder.append("&waybillSources=")
                    .append(Joiner.on(",").join(waybillPageRequest.getWaybillSources()));
        }
        if (CollectionUtil.isNotEmpty(waybillPageRequest.getOrderFlags())) {
            stringBuilder.append("&orderFlagArr=")
                    .append(Joiner.on(",").join(waybillPageRequest.getOrderFlags()));
        }
        if (CollectionUtil.isNotEmpty(waybillPageRequest.getOrderNos())) {
            stringBuilder.append("&orderNumberArr=")
                    .append(Joiner.on(",").join(waybillPageRequest.getOrderNos()));
        }
        // The status is sent only when set. A null status leaves the parameter out entirely rather
        // than sending an empty value.
        if (waybillPageRequest.getWaybillStatus() != null) {
            stringBuilder.append("&waybillStatus=").append(waybillPageRequest.getWaybillStatus());
        }
        // 结束时间
        if (waybillPageRequest.getLastEndTime() != null) {
            // hutool's DateUtil.formatDateTime writes the time as yyyy-MM-dd HH:mm:ss. Each time
            // bound is optional and independent of the other.
            stringBuilder.append("&lastEndTime=").append(DateUtil.formatDateTime(waybillPageRequest.getLastEndTime()));
        }
        //开始时间
        if (waybillPageRequest.getLastStartTime() != null) {
            stringBuilder.append("&lastStartTime=").append(DateUtil.formatDateTime(waybillPageRequest.getLastStartTime()));
        }
        // The built string is passed as a URI template with no variables. A filter value
        // containing braces would be read as a template variable and fail expansion.
        ResponseEntity<WayBillQueryPageResponse> pageResponseResponseEntity = restTemplate.getForEntity(stringBuilder.toString(),
                WayBillQueryPageResponse.class);
        this.processResponse(pageResponseResponseEntity);
        return pageResponseResponseEntity.getBody();
    }
}
