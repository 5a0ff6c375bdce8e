package com.calvatro.third.auth.service.auth.api.business;

/**
 * JS API ticket access keyed by app key, plus lookup of the app code bound to that key.
 */
public interface WeChatTokenService {
    /**
     * 获取ticket
     *
     * @param appKey
     * @return
     */
    String getJsApiTicket(String appKey);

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
