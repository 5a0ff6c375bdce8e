/*
 * Wraps five HTTP calls to one remote service, with the base URL and per-operation paths read from
 * the injected JiuZhouYiDingProperties: invoice application, single waybill detail, waybill sync,
 * order push and paged waybill query. Each method builds the full URL by concatenating the base
 * URL with an operation path. It then sends the request through the shared RestTemplate, hands the
 * ResponseEntity to the inherited processResponse, and returns or inspects the body. Invoice
 * application and order push add their own body checks and throw AuthException with
 * AUTH_RESPONSE_UNEXPECTED when the body is missing or carries no data.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Joiner;
import com.calvatro.third.auth.service.auth.api.business.JiuZhouService;
import com.calvatro.third.auth.service.auth.api.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.contants.ExceptionConstants;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.ApplyInvoiceRequest;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.PushOrderRequest;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.QueryWayBillDetailRequest;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.QueryWaybillPageRequest;
import com.calvatro.third.auth.service.auth.api.request.jiuzhou.WayBillInfoSyncRequest;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.ApplyInvoiceResponse;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.PushOrderResponse;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.QueryWayBillDetailResponse;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.WayBillInfoSyncResponse;
import com.calvatro.third.auth.service.auth.api.response.jiuzhou.WayBillQueryPageResponse;
import com.calvatro.third.auth.service.auth.api.utils.JsonUtils;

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

    //九州医鼎空字符串
    public static final String NULL_EMPTY = "null";

    public static final String STR_EMPTY = "";

    @Autowired
    private JiuZhouYiDingProperties jiuZhouYiDingProperties;

    /**
     * 申请发票
     *
     * @param applyInvoiceRequest 申请发票的对象
     * @return 返回结果
     */
    @Override
    public ApplyInvoiceResponse applyInvoice(ApplyInvoiceRequest applyInvoiceRequest) {
        LOGGER.info("开始准备开具发票：{}", applyInvoiceRequest);
        // The URL is plain string concatenation, so the configured base URL and path must already
        // join correctly; nothing here adds or strips a slash between them.
        String applyInvoiceUrl = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getApplyInvoiceUrl();
        ResponseEntity<ApplyInvoiceResponse> applyInvoiceResponseResponseEntity = restTemplate.postForEntity(applyInvoiceUrl, new HttpEntity<>(applyInvoiceRequest), ApplyInvoiceResponse.class);
        LOGGER.info("开具发票的返回：{}", applyInvoiceResponseResponseEntity.getBody());
        // processResponse runs before the null check, so it sees the response even when the body
        // is empty; only after it returns does a null body become AUTH_RESPONSE_UNEXPECTED.
        processResponse(applyInvoiceResponseResponseEntity);

        if (applyInvoiceResponseResponseEntity.getBody() == null) {
            throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
        }
        return applyInvoiceResponseResponseEntity.getBody();
    }

    /**
     * 查询单个物流轨迹详情
     *
     * @param wayBillDetailRequest 查询快递单详情对象
     * @return 返回 结果对象
     */
    @Override
    public QueryWayBillDetailResponse queryWayBillDetail(QueryWayBillDetailRequest wayBillDetailRequest) {
        LOGGER.info("开始查询九州医鼎的单个物流轨迹详情：{}", wayBillDetailRequest);
        String wayBillDetailUrl = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getWayBillDetailUrl();
        // Company code and waybill number are appended as path segments, so code C1 and number W9
        // produce the detail URL followed by /C1/W9; a null value is appended as the text null.
        ResponseEntity<QueryWayBillDetailResponse> queryWayBillDetailResponseResponseEntity = restTemplate.getForEntity(
                wayBillDetailUrl + "/" + wayBillDetailRequest.getCompanyCode() + "/" + wayBillDetailRequest.getWayBillNumber(),
                QueryWayBillDetailResponse.class);
        processResponse(queryWayBillDetailResponseResponseEntity);

        LOGGER.info("查询九州医鼎的单个物流轨迹详情结果：{}", queryWayBillDetailResponseResponseEntity.getBody());
        // Unlike applyInvoice there is no null check here, so a response without a body reaches
        // the caller as null.
        return queryWayBillDetailResponseResponseEntity.getBody();
    }

    /**
     * 同步物流信息到九州医鼎
     *
     * @param syncRequest 同步物流信息的请求对象
     * @return 同步结果
     */
    @Override
    public WayBillInfoSyncResponse syncWayBillInfo(WayBillInfoSyncRequest syncRequest) {
        LOGGER.info("开始同步到九州医鼎的物流信息：{}", syncRequest);
        String requestUrl = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getSyncWayBillUrl();
        // The request object is passed directly rather than in an HttpEntity; RestTemplate wraps
        // it itself, which matches the HttpEntity form used elsewhere since no headers are set
        // there either.
        ResponseEntity<WayBillInfoSyncResponse> syncResponseEntity = restTemplate.postForEntity(requestUrl, syncRequest
                , WayBillInfoSyncResponse.class);
        processResponse(syncResponseEntity);

        // The body is serialized with fastjson for the log, so the log shows its JSON form rather
        // than its toString output.
        LOGGER.info("同步到九州医鼎的物流信息结果：{}", JSON.toJSONString(syncResponseEntity.getBody()));

        return syncResponseEntity.getBody();
    }


    /**
     * 推送订单到仓库ERP
     *
     * @param pushOrderRequest 请求对象
     * @return 响应对象
     */
    @Override
    public PushOrderResponse pushOrder(List<PushOrderRequest> pushOrderRequest) {
        LOGGER.info("开始推送订单到仓库ERP:{}", pushOrderRequest);
        String url = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getPushOrderUrl();

        // The body is read as a raw String and turned into PushOrderResponse afterwards by
        // JsonUtils, not by RestTemplate's message converters.
        ResponseEntity<String> pushOrderResponseEntity = restTemplate.postForEntity(url, new HttpEntity<>(pushOrderRequest), String.class);

        processResponse(pushOrderResponseEntity);
        LOGGER.info("推送订单到仓库ERP返回：{}", pushOrderResponseEntity.getBody());

        //解析响应的数据
        PushOrderResponse response = JsonUtils.parseObject(pushOrderResponseEntity.getBody(), PushOrderResponse.class);

        //判断是否推送成功
        if (CollectionUtil.isEmpty(response.getData())) {
            // CollectionUtil.isEmpty treats both a null and an empty data list as a failed push,
            // so a reply with no data entries becomes AUTH_RESPONSE_UNEXPECTED even though the
            // HTTP call returned.
            throw new AuthException(ExceptionConstants.AUTH_RESPONSE_UNEXPECTED);
        }

        return response;
    }

    /**
     * 分页获取物流轨迹数据
     *
     * @param waybillPageRequest 分页查询条件
     * @return 分页查询结果
     */
    @Override
    public WayBillQueryPageResponse queryWaybillPage(QueryWaybillPageRequest waybillPageRequest) {
        LOGGER.info("分页查询物流轨迹信息：{}", waybillPageRequest);

        String requestUrl = jiuZhouYiDingProperties.getBaseUrl() + jiuZhouYiDingProperties.getQueryWaybillPageUrl();

        StringBuilder stringBuilder = new StringBuilder(requestUrl);
        // pageIndex and pageSize are always sent, even when null; index 1 and size 20 start the
        // query as ?pageIndex=1&pageSize=20.
        stringBuilder.append("?pageIndex=").append(waybillPageRequest.getPageIndex()).append("&pageSize=").append(waybillPageRequest.getPageSize());
        // Each list filter is added only when non-empty and joined with commas, so waybill numbers
        // A1 and B2 add &expressNos=A1,B2. The query names differ from the request fields:
        // waybillNos becomes expressNos, orderFlags becomes orderFlagArr and orderNos becomes
        // orderNumberArr.
        if (CollectionUtil.isNotEmpty(waybillPageRequest.getWaybillNos())) {
            stringBuilder.append("&expressNos=").append(Joiner.on(",").join(waybillPageRequest.getWaybillNos()));
        }
        if (CollectionUtil.isNotEmpty(waybillPageRequest.getWaybillSources())) {
            stringBuilder.append("&waybillSources=").append(Joiner.on(",").join(waybillPageRequest.getWaybillSources()));
        }
        if (CollectionUtil.isNotEmpty(waybillPageRequest.getOrderFlags())) {
            stringBuilder.append("&orderFlagArr=").append(Joiner.on(",").join(waybillPageRequest.getOrderFlags()));
        }
        if (CollectionUtil.isNotEmpty(waybillPageRequest.getOrderNos())) {
            stringBuilder.append("&orderNumberArr=").append(Joiner.on(",").join(waybillPageRequest.getOrderNos()));
        }
        if (waybillPageRequest.getWaybillStatus() != null) {
            stringBuilder.append("&waybillStatus=").append(waybillPageRequest.getWaybillStatus());
        }
        // Time bounds are formatted by hutool's formatDateTime in the pattern yyyy-MM-dd HH:mm:ss,
        // and each is sent only when set, so either end of the range can stay open.
        if (waybillPageRequest.getLastEndTime() != null) {
            stringBuilder.append("&lastEndTime=").append(DateUtil.formatDateTime(waybillPageRequest.getLastEndTime()));
        }
        if (waybillPageRequest.getLastStartTime() != null) {
            stringBuilder.append("&lastStartTime=").append(DateUtil.formatDateTime(waybillPageRequest.getLastStartTime()));
        }
        // The assembled string is used as the whole URL; no separate URI variables are passed.
        ResponseEntity<WayBillQueryPageResponse> pageResponseResponseEntity = restTemplate.getForEntity(stringBuilder.toString(),
                WayBillQueryPageResponse.class);
        processResponse(pageResponseResponseEntity);
        // The page body is returned as is, with no null check after processResponse.
        return pageResponseResponseEntity.getBody();
    }

}
