/*
 * Answers store-matching queries for a prescription by combining two services. queryMatchStorePage
 * fetches the prescription over HTTP and turns its drug lines into a matching request for
 * ZhiYaoYunService. It then reshapes each matched store, adding price and quantity totals and
 * per-drug quantities. A map from drug code to prescription entity, built once per query, is the
 * state shared by computeDrugPriceQty and transformTargetDrugs. queryDrugStoreDetail copies the
 * incoming request into a pre-order request with Dozer and reshapes the pre-order reply into a
 * store detail.
 */
package com.calvatro.third.auth.service.auth.api.business.impl;

import com.calvatro.third.auth.service.auth.api.business.DuoDianService;
import com.calvatro.third.auth.service.auth.api.business.ZhiYaoYunService;
import com.calvatro.third.auth.service.auth.api.configure.properties.DuoDianAppProperties;
import com.calvatro.third.auth.service.auth.api.contants.AuthException;
import com.calvatro.third.auth.service.auth.api.contants.PrescriptionConfigType;
import com.calvatro.third.auth.service.auth.api.contants.PrescriptionType;
import com.calvatro.third.auth.service.auth.api.dto.DrugEntityDTO;
import com.calvatro.third.auth.service.auth.api.dto.DrugPriceQtyDTO;
import com.calvatro.third.auth.service.auth.api.request.duodian.QueryDrugStoreDetailRequest;
import com.calvatro.third.auth.service.auth.api.request.duodian.QueryMatchStorePageRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.PreOrderRequest;
import com.calvatro.third.auth.service.auth.api.request.zhiyaoyun.QueryMatchStoreRequest;
import com.calvatro.third.auth.service.auth.api.response.AuthResponse;
import com.calvatro.third.auth.service.auth.api.response.duodian.DrugStoreDetailResponse;
import com.calvatro.third.auth.service.auth.api.response.duodian.QueryMatchStoreDataResponse;
import com.calvatro.third.auth.service.auth.api.response.duodian.QueryMatchStoreInfoResponse;
import com.calvatro.third.auth.service.auth.api.response.duodian.QueryPrescriptionInfoResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.PreOrderResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.QueryMatchStorePageResponse;
import com.calvatro.third.auth.service.auth.api.response.zhiyaoyun.QueryMatchStoreResponse;
import com.calvatro.third.auth.service.auth.api.utils.DozerUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class DuoDianServiceImpl extends AbstractHttpResponseProcessor implements DuoDianService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DuoDianServiceImpl.class);

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private DuoDianAppProperties duoDianAppProperties;

    @Autowired
    private ZhiYaoYunService zhiYaoYunService;


    @Override
    public QueryMatchStoreDataResponse queryMatchStorePage(QueryMatchStorePageRequest pageRequest) {
        LOGGER.info("开始查询匹配药店列表的接口：{}", pageRequest);
        // The prescription id is appended unchanged as the prescriptionOnlineCode query parameter.
        String requestUrl = duoDianAppProperties.getBaseUrl() + duoDianAppProperties.getQueryPrescriptionUrl() + "?prescriptionOnlineCode=" + pageRequest.getPrescriptionId();
        ResponseEntity<QueryPrescriptionInfoResponse> responseEntity = restTemplate.getForEntity(requestUrl, QueryPrescriptionInfoResponse.class);
        processResponse(responseEntity);
        // A reply whose ok flag is false turns into an AuthException with the remote code and
        // message. This check runs only after processResponse has accepted the HTTP response.
        if (!responseEntity.getBody().isOk()) {
            throw new AuthException(responseEntity.getBody().getCode(), responseEntity.getBody().getMessage());
        }
        // 返回数据为空
        if (responseEntity.getBody().getData() == null) {
            // A successful reply with no prescription data gives an empty result that carries the
            // remote code and message, not an exception.
            return QueryMatchStoreDataResponse.toEmptyData(responseEntity.getBody().getCode(), responseEntity.getBody().getMessage());
        }
        LOGGER.info("查询多点健康处方详情的api返回：{}", responseEntity.getBody().getData());
        QueryMatchStoreRequest matchStoreRequest = new QueryMatchStoreRequest();
        // Every matching request is marked in-hospital with the normal configuration, whatever the
        // prescription contains. Only the customer code comes from the prescription, taken from
        // its online hospital code.
        matchStoreRequest.setInHospital(PrescriptionType.IN_HOSPITAL.getValue());
        matchStoreRequest.setChronicDiseaseFlag(PrescriptionConfigType.NORMAL_CONFIG.getValue());
        QueryPrescriptionInfoResponse.PrescriptionInfo data = responseEntity.getBody().getData();
        matchStoreRequest.setCustCode(data.getOnlineHospitalCode());
        // 处理处方中的药品信息
        List<QueryMatchStoreRequest.Drug> drugList = new ArrayList<>();
        Map<String, DrugEntityDTO> entityMap = new HashMap<>();
        // Each prescription line adds one entry to the matching request and one entity to the map,
        // keyed by drug code. If a code repeats, both entries stay in the request but the map
        // keeps only the last. For example, lines A×2 then A×3 leave A mapped to quantity 3.
        for (QueryPrescriptionInfoResponse.PrescriptionOnlineDrugInfo drugInfo : data.getPrescriptionOnlineDrugInfoList()) {
            QueryMatchStoreRequest.Drug drug = new QueryMatchStoreRequest.Drug();
            drug.setDrugCode(drugInfo.getDrugCode());
            drug.setNumber(drugInfo.getDrugNum());
            drugList.add(drug);

            DrugEntityDTO entityDTO = new DrugEntityDTO();
            entityDTO.setDrugCode(drugInfo.getDrugCode());
            entityDTO.setDrugFactory(drugInfo.getDrugFactory());
            entityDTO.setDrugQty(drugInfo.getDrugNum());
            entityMap.put(drugInfo.getDrugCode(), entityDTO);
        }
        matchStoreRequest.setDrugs(drugList);
        QueryMatchStorePageResponse pageResponse = zhiYaoYunService.queryMatchStores(matchStoreRequest);
        // A total below one means no store matched, which gives an empty success response rather
        // than an error.
        if (pageResponse.getData().getTotal() < 1) {
            return QueryMatchStoreDataResponse.toEmptyData(AuthResponse.CODE_SUCCESS, AuthResponse.MESSAGE_SUCCESS);
        }
        List<QueryMatchStoreResponse> responses = pageResponse.getData().getList();
        List<QueryMatchStoreInfoResponse> responseList = new ArrayList<>();
        // Totals are computed once for every matched store, keyed by store id, before the
        // per-store loop reads them.
        Map<String, DrugPriceQtyDTO> drugPriceQtyMap = computeDrugPriceQty(responses, entityMap);
        for (QueryMatchStoreResponse response : responses) {
            QueryMatchStoreInfoResponse infoResponse = new QueryMatchStoreInfoResponse();
            infoResponse.setBusinessHours(response.getBusinessHours());
            infoResponse.setBusinessPhone(response.getBusinessPhone());
            infoResponse.setDrugStoreId(response.getDrugStoreId());
            infoResponse.setDrugStoreLogo(response.getDrugStoreLogo());
            infoResponse.setDrugStoreName(response.getDrugStoreName());
            // The totals map was built from this same list of stores, so every store finds an
            // entry here. If two stores share an id, both get the totals of the later one.
            if (drugPriceQtyMap.containsKey(response.getDrugStoreId())) {
                DrugPriceQtyDTO priceQtyDTO = drugPriceQtyMap.get(response.getDrugStoreId());
                infoResponse.setTotalDrugsPrice(priceQtyDTO.getTotalPrice());
                infoResponse.setTotalDrugsQuantity(priceQtyDTO.getTotalQty());
            }
            infoResponse.setDetailed(response.getDetailed());

            // The store's drug list is converted with quantities taken from the prescription map
            // built above.
            infoResponse.setDrugs(transformTargetDrugs(response.getDrugs(), entityMap));
            responseList.add(infoResponse);
        }
        return QueryMatchStoreDataResponse.toDataResponse(AuthResponse.CODE_SUCCESS, AuthResponse.MESSAGE_SUCCESS, responseList);
    }

    /**
     * Converts a store's matched drugs into response drugs, copying display fields and mapping the
     * enterprise name to manufacturer. Quantity comes from the prescription entity found by source
     * drug code and stays unset when that code is not in the prescription. An empty drug list
     * gives an empty result.
     */
    private List<QueryMatchStoreInfoResponse.StoreDrug> transformTargetDrugs(List<QueryMatchStoreResponse.DrugInfo> drugs, Map<String, DrugEntityDTO> entityMap) {
        List<QueryMatchStoreInfoResponse.StoreDrug> resList = new ArrayList<>();
        for (QueryMatchStoreResponse.DrugInfo drugInfo : drugs) {
            QueryMatchStoreInfoResponse.StoreDrug storeDrug = new QueryMatchStoreInfoResponse.StoreDrug();
            storeDrug.setDrugImage(drugInfo.getDrugImage());
            storeDrug.setDrugName(drugInfo.getDrugName());
            storeDrug.setDrugSpecification(drugInfo.getDrugSpecification());
            storeDrug.setSourceDrugCode(drugInfo.getSourceDrugCode());
            storeDrug.setTargetDrugCode(drugInfo.getTargetDrugCode());
            storeDrug.setPrice(drugInfo.getPrice());
            storeDrug.setManufacturer(drugInfo.getEnterpriseName());
            if (entityMap.containsKey(drugInfo.getSourceDrugCode())) {
                DrugEntityDTO drugEntityDTO = entityMap.get(drugInfo.getSourceDrugCode());
                storeDrug.setQuantity(drugEntityDTO.getDrugQty());
            }
            resList.add(storeDrug);
        }
        return resList;
    }

    /**
     * For each store, the total price is the sum of price times prescribed quantity, and the total
     * quantity is the sum of prescribed quantities. Only drugs whose source code appears in the
     * prescription count; any other drug adds zero to both. For example, 12.50×2 plus 3.00×1 gives
     * a total of 28.00 and a quantity of 3. If a store lists the same source code twice, that
     * quantity is counted twice.
     */
    private Map<String, DrugPriceQtyDTO> computeDrugPriceQty(List<QueryMatchStoreResponse> responses, Map<String, DrugEntityDTO> drugEntityMap) {
        Map<String, DrugPriceQtyDTO> resMap = new HashMap<>();
        for (QueryMatchStoreResponse storeResponse : responses) {
            DrugPriceQtyDTO qtyDTO = new DrugPriceQtyDTO();
            qtyDTO.setTotalPrice(storeResponse.getDrugs().stream().map(item -> {
                if (drugEntityMap.containsKey(item.getSourceDrugCode())) {
                    DrugEntityDTO entityDTO = drugEntityMap.get(item.getSourceDrugCode());
                    // The int quantity becomes an exact BigDecimal, so the product keeps the
                    // price's scale without rounding.
                    return item.getPrice().multiply(new BigDecimal(entityDTO.getDrugQty()));
                }
                return BigDecimal.ZERO;
            }).reduce(BigDecimal.ZERO, BigDecimal::add));
            qtyDTO.setTotalQty(storeResponse.getDrugs().stream().map(item -> {
                if (drugEntityMap.containsKey(item.getSourceDrugCode())) {
                    DrugEntityDTO drugEntity = drugEntityMap.get(item.getSourceDrugCode());
                    return drugEntity.getDrugQty();
                }
                return 0;
            }).reduce(0, Integer::sum));
            resMap.put(storeResponse.getDrugStoreId(), qtyDTO);
        }
        return resMap;
    }

    @Override
    public DrugStoreDetailResponse queryDrugStoreDetail(QueryDrugStoreDetailRequest detailRequest) {
        // Dozer copies the fields the detail request shares with the pre-order request, which
        // ZhiYaoYunService then sends.
        PreOrderRequest orderRequest = DozerUtils.map(detailRequest, PreOrderRequest.class);
        PreOrderResponse response = zhiYaoYunService.preOrderRequest(orderRequest);
        PreOrderResponse.PreOrderDataInfo dataInfo = response.getData();
        DrugStoreDetailResponse detailResponse = new DrugStoreDetailResponse();
        // The numeric response code becomes a string by concatenation, to fit the detail
        // response's code field.
        detailResponse.setCode(response.getCode() + "");
        detailResponse.setMessage(response.getMsg());
        // Dozer fills the fields whose names match. The phone and address come from fields with
        // other names, contractTel and detailed, so they are set by hand afterwards.
        DrugStoreDetailResponse.DrugStoreDetailInfo detailInfo = DozerUtils.map(dataInfo, DrugStoreDetailResponse.DrugStoreDetailInfo.class);
        detailInfo.setBusinessPhone(dataInfo.getContractTel());
        detailInfo.setDrugStoreAddress(dataInfo.getDetailed());
        detailResponse.setData(detailInfo);
        return detailResponse;
    }
}
