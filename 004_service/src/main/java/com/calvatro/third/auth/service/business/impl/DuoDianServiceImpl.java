/*
 * Turns a prescription lookup into a list of matching drug stores with per-store totals, and
 * forwards store-detail requests as pre-orders. queryMatchStorePage fetches the prescription by id
 * over HTTP and builds a store-match request from its drugs. It asks zhiYaoYunService for matching
 * stores and maps each store into the outbound response. A map keyed by drug code is built once
 * per call from the prescription and shared by computeDrugPriceQty and transformTargetDrugs to
 * look up each drug's prescribed quantity. queryDrugStoreDetail maps its request onto a pre-order
 * request and copies the result back, setting two fields by hand.
 */
package com.calvatro.third.auth.service.business.impl;

import com.calvatro.third.auth.service.business.DuoDianService;
import com.calvatro.third.auth.service.business.ZhiYaoYunService;
import com.calvatro.third.auth.service.configure.properties.DuoDianAppProperties;
import com.calvatro.third.auth.service.constants.AuthException;
import com.calvatro.third.auth.service.constants.PrescriptionConfigType;
import com.calvatro.third.auth.service.constants.PrescriptionType;
import com.calvatro.third.auth.service.dto.DrugEntityDTO;
import com.calvatro.third.auth.service.dto.DrugPriceQtyDTO;
import com.calvatro.third.auth.service.request.duodian.QueryDrugStoreDetailRequest;
import com.calvatro.third.auth.service.request.duodian.QueryMatchStorePageRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.PreOrderRequest;
import com.calvatro.third.auth.service.request.zhiyaoyun.QueryMatchStoreRequest;
import com.calvatro.third.auth.service.response.AuthResponse;
import com.calvatro.third.auth.service.response.duodian.DrugStoreDetailResponse;
import com.calvatro.third.auth.service.response.duodian.QueryMatchStoreDataResponse;
import com.calvatro.third.auth.service.response.duodian.QueryMatchStoreInfoResponse;
import com.calvatro.third.auth.service.response.duodian.QueryPrescriptionInfoResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.PreOrderResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryMatchStorePageResponse;
import com.calvatro.third.auth.service.response.zhiyaoyun.QueryMatchStoreResponse;
import com.calvatro.third.auth.service.utils.DozerUtils;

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
        LOGGER.info("开始查询匹配药店列表的接口：{}",pageRequest);
        // 查询多点处方信息
        String requestUrl = duoDianAppProperties.getBaseUrl()+duoDianAppProperties.getQueryPrescriptionUrl();
        // The prescription id is concatenated straight into the single query parameter, giving
        // base URL + prescription path + "?prescriptionOnlineCode=" + id.
        String apiPara = "prescriptionOnlineCode="+pageRequest.getPrescriptionId();
        requestUrl = requestUrl+"?"+apiPara;
        ResponseEntity<QueryPrescriptionInfoResponse> responseEntity = restTemplate.getForEntity(requestUrl, QueryPrescriptionInfoResponse.class);
        // The inherited response check runs before the body is read. A body that is not ok then
        // becomes an AuthException carrying the remote code and message, so only ok bodies reach
        // the steps below.
        this.processResponse(responseEntity);
        if (!responseEntity.getBody().isOk()){
            throw new AuthException(responseEntity.getBody().getCode(),responseEntity.getBody().getMessage());
        }

        // 如果对方找不到当前记录，那么给他们返回一个对应的空记录就可以
        if (responseEntity.getBody().getData() == null){
            // This empty result keeps the remote code and message. The no-store case further down
            // uses the success constants instead.
            return QueryMatchStoreDataResponse.toEmptyData(responseEntity.getBody().getCode(),responseEntity.getBody().getMessage());
        }

        QueryPrescriptionInfoResponse.PrescriptionInfo prescriptionInfo = responseEntity.getBody().getData();
        LOGGER.info("查询多点健康处方详情的api返回：{}",prescriptionInfo);
        // The inpatient flag and the disease type are fixed constants for every request. Only the
        // customer code comes from the prescription, taken from its online hospital code.
        QueryMatchStoreRequest queryMatchStoreRequest = new QueryMatchStoreRequest();
        // 是否住院
        queryMatchStoreRequest.setInHospital(PrescriptionType.IN_HOSPITAL.getValue());
        // 疾病类型
        queryMatchStoreRequest.setChronicDiseaseFlag(PrescriptionConfigType.NORMAL_CONFIG.getValue());
        queryMatchStoreRequest.setCustCode(prescriptionInfo.getOnlineHospitalCode());

        // 药品信息
        List<QueryMatchStoreRequest.Drug> requestDrugList = new ArrayList<>();
        // 这里需要长度需要和上述list保持一致
        Map<String, DrugEntityDTO> drugEntityMap = new HashMap<>();
        // One request drug and one DrugEntityDTO are built per prescription drug. The map is keyed
        // by drug code, so if a code appears twice the list keeps both entries but the map keeps
        // only the later one's factory and quantity.
        for (QueryPrescriptionInfoResponse.PrescriptionOnlineDrugInfo onlineDrugInfo:prescriptionInfo.getPrescriptionOnlineDrugInfoList()){
            QueryMatchStoreRequest.Drug drug = new QueryMatchStoreRequest.Drug();
            drug.setDrugCode(onlineDrugInfo.getDrugCode());
            drug.setNumber(onlineDrugInfo.getDrugNum());
            requestDrugList.add(drug);
            DrugEntityDTO entityDTO = new DrugEntityDTO();
            entityDTO.setDrugCode(onlineDrugInfo.getDrugCode());
            entityDTO.setDrugFactory(onlineDrugInfo.getDrugFactory());
            entityDTO.setDrugQty(onlineDrugInfo.getDrugNum());
            drugEntityMap.put(onlineDrugInfo.getDrugCode(),entityDTO);
        }
        queryMatchStoreRequest.setDrugs(requestDrugList);
        // The reply's data must be present, since getData() is dereferenced without a check. A
        // total below 1 means no store matched, and an empty success response is returned rather
        // than an error.
        QueryMatchStorePageResponse pageResponse = zhiYaoYunService.queryMatchStores(queryMatchStoreRequest);
        if (pageResponse.getData().getTotal()<1){
            return QueryMatchStoreDataResponse.toEmptyData(AuthResponse.CODE_SUCCESS,AuthResponse.MESSAGE_SUCCESS);
        }

        List<QueryMatchStoreResponse> responses = pageResponse.getData().getList();
        List<QueryMatchStoreInfoResponse> responseList = new ArrayList<>();
        // 计算药品总数
        Map<String, DrugPriceQtyDTO> priceQtyDTOMap = this.computeDrugPriceQty(responses,drugEntityMap);
        for (QueryMatchStoreResponse response:responses){
            QueryMatchStoreInfoResponse infoResponse = new QueryMatchStoreInfoResponse();
            infoResponse.setBusinessHours(response.getBusinessHours());
            infoResponse.setBusinessPhone(response.getBusinessPhone());
            infoResponse.setDrugStoreId(response.getDrugStoreId());
            infoResponse.setDrugStoreLogo(response.getDrugStoreLogo());
            infoResponse.setDrugStoreName(response.getDrugStoreName());
            // computeDrugPriceQty puts an entry for every store in this same list. If two stores
            // share an id, both read the totals of the later one.
            if (priceQtyDTOMap.containsKey(response.getDrugStoreId())){
                DrugPriceQtyDTO priceQtyDTO = priceQtyDTOMap.get(response.getDrugStoreId());
                infoResponse.setTotalDrugsPrice(priceQtyDTO.getTotalPrice());
                infoResponse.setTotalDrugsQuantity(priceQtyDTO.getTotalQty());
            }
            infoResponse.setDetailed(response.getDetailed());
            // Each store's drug list is converted separately, with quantities looked up in the
            // same prescription map.
            infoResponse.setDrugs(this.transformTargetDrugs(response.getDrugs(),drugEntityMap));
            responseList.add(infoResponse);
        }
        return QueryMatchStoreDataResponse.toDataResponse(AuthResponse.CODE_SUCCESS, AuthResponse.MESSAGE_SUCCESS, responseList);
    }


    /*
     * 转换请求的药品成目标药品
     */
    private List<QueryMatchStoreInfoResponse.StoreDrug> transformTargetDrugs(List<QueryMatchStoreResponse.DrugInfo> drugs,
                                                                             Map<String, DrugEntityDTO> drugEntityMap){
        // Each store drug's display fields are copied one for one, with enterpriseName becoming
        // manufacturer. The output list has the same length and order as the input. A null drugs
        // list fails at the loop.
        List<QueryMatchStoreInfoResponse.StoreDrug> resList = new ArrayList<>();
        for(QueryMatchStoreResponse.DrugInfo drugInfo:drugs){
            QueryMatchStoreInfoResponse.StoreDrug drug = new QueryMatchStoreInfoResponse.StoreDrug();
            drug.setDrugImage(drugInfo.getDrugImage());
            drug.setDrugName(drugInfo.getDrugName());
            drug.setDrugSpecification(drugInfo.getDrugSpecification());
            drug.setSourceDrugCode(drugInfo.getSourceDrugCode());
            drug.setTargetDrugCode(drugInfo.getTargetDrugCode());
            drug.setPrice(drugInfo.getPrice());
            drug.setManufacturer(drugInfo.getEnterpriseName());
            // Quantity comes from the prescription by source drug code. A store drug whose source
            // code is not in the prescription keeps its quantity unset.
            if (drugEntityMap.containsKey(drugInfo.getSourceDrugCode())){
                DrugEntityDTO drugEntityDTO = drugEntityMap.get(drugInfo.getSourceDrugCode());
                drug.setQuantity(drugEntityDTO.getDrugQty());
            }

            resList.add(drug);
        }
        return resList;
    }

    /*
     * 计算药品的总购买量和总价钱
     */
    private Map<String, DrugPriceQtyDTO> computeDrugPriceQty(List<QueryMatchStoreResponse> responses,
                                                             Map<String, DrugEntityDTO> drugEntityMap){
        // For each store, the price total is the sum of price × prescribed quantity and the
        // quantity total is the sum of prescribed quantities. Example: drug A at 12.50 with
        // quantity 2 and drug B at 3.00 with quantity 4 give a price of 12.50×2 + 3.00×4 = 37.00
        // and a quantity of 2 + 4 = 6.
        Map<String, DrugPriceQtyDTO> resMap = new HashMap<>();
        for (QueryMatchStoreResponse storeResponse:responses){
            DrugPriceQtyDTO qtyDTO = new DrugPriceQtyDTO();
            qtyDTO.setTotalPrice(storeResponse.getDrugs().stream().map(item->{
                // Drugs whose source code is not in the prescription map add zero to the price
                // total.
                if (drugEntityMap.containsKey(item.getSourceDrugCode())){
                    DrugEntityDTO entityDTO = drugEntityMap.get(item.getSourceDrugCode());
                    // Both the store price and the prescribed quantity must be non-null. The
                    // quantity is unboxed into the BigDecimal constructor, and the price is the
                    // receiver of multiply.
                    return item.getPrice().multiply(new BigDecimal(entityDTO.getDrugQty()));
                }
                return BigDecimal.ZERO;
            }).reduce(BigDecimal.ZERO, BigDecimal::add));
            // The same drug list is streamed a second time for quantities. Unknown codes again add
            // 0, so both totals cover the same set of drugs.
            qtyDTO.setTotalQty(storeResponse.getDrugs().stream().map(item->{
                if (drugEntityMap.containsKey(item.getSourceDrugCode())){
                    DrugEntityDTO drugEntity = drugEntityMap.get(item.getSourceDrugCode());
                    return drugEntity.getDrugQty();
                }
                return 0;
            }).reduce(0,Integer::sum));
            resMap.put(storeResponse.getDrugStoreId(),qtyDTO);
        }
        return resMap;
    }

    @Override
    public DrugStoreDetailResponse queryDrugStoreDetail(QueryDrugStoreDetailRequest detailRequest) {
        // The incoming request is converted with DozerUtils.map into a pre-order request and sent
        // through zhiYaoYunService, which owns the remote call.
        PreOrderRequest orderRequest = DozerUtils.map(detailRequest,PreOrderRequest.class);
        PreOrderResponse response = zhiYaoYunService.preOrderRequest(orderRequest);
        PreOrderResponse.PreOrderDataInfo dataInfo = response.getData();
        DrugStoreDetailResponse detailResponse = new DrugStoreDetailResponse();
        // Concatenating with an empty string turns the reply's code into its String form for the
        // outbound response.
        detailResponse.setCode(response.getCode()+"");
        detailResponse.setMessage(response.getMsg());
        DrugStoreDetailResponse.DrugStoreDetailInfo detailInfo = DozerUtils.map(dataInfo,DrugStoreDetailResponse.DrugStoreDetailInfo.class);
        // The reply's data must be present, since dataInfo is dereferenced here. Phone and address
        // are set after the bulk mapping from contractTel and detailed, and overwrite whatever
        // that mapping left in those two fields.
        detailInfo.setBusinessPhone(dataInfo.getContractTel());
        detailInfo.setDrugStoreAddress(dataInfo.getDetailed());
        detailResponse.setData(detailInfo);
        return detailResponse;
    }
}
