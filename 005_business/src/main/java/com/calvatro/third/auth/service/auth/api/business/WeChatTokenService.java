package com.calvatro.third.auth.service.auth.api.business;

/**
 * JS API ticket read by app code and refreshed by app key, plus lookup of the app code bound to a key.
 */
public interface WeChatTokenService {
    /**
     * 获取ticket
     *
     * @param appCode
     * @return
     */
    String getJsApiTicket(String appCode);

    /**
     * 刷新ticket
     *
     * @param appKey
     * @return
     */
    String refreshJsApiTicket(String appKey);

    /**
     * 根据app_key获取
     *
     * @param appKey
     * @return
     */
    String getAppCode(String appKey);


}
