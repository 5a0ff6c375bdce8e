// Small replacement for the WeChat client library's WxService (the library is not served): gets the
// access token and the jsapi ticket over HTTP from the configured WeChat address, keeps each until it
// expires, and throws WxErrorException with WeChat's errcode and errmsg on an error answer.
package com.soecode.wxtools.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soecode.wxtools.bean.result.WxError;
import com.soecode.wxtools.exception.WxErrorException;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WxService {
    private final WxConfig config;
    private String accessToken;
    private long accessTokenExpiresAt;
    private String jsapiTicket;
    private long jsapiTicketExpiresAt;

    public WxService(WxConfig config) {
        this.config = config;
    }

    public String getAccessToken() throws WxErrorException {
        return getAccessToken(false);
    }

    public synchronized String getAccessToken(boolean forceRefresh) throws WxErrorException {
        if (forceRefresh || accessToken == null || System.currentTimeMillis() >= accessTokenExpiresAt) {
            JSONObject answer = get("/cgi-bin/token?grant_type=client_credential&appid=" + encode(config.getAppId())
                    + "&secret=" + encode(config.getAppSecret()));
            accessToken = answer.getString("access_token");
            accessTokenExpiresAt = expiresAt(answer);
        }
        return accessToken;
    }

    public String getJsapiTicket() throws WxErrorException {
        return getJsapiTicket(false);
    }

    public synchronized String getJsapiTicket(boolean forceRefresh) throws WxErrorException {
        if (forceRefresh || jsapiTicket == null || System.currentTimeMillis() >= jsapiTicketExpiresAt) {
            JSONObject answer = get("/cgi-bin/ticket/getticket?type=jsapi&access_token=" + encode(getAccessToken(forceRefresh)));
            jsapiTicket = answer.getString("ticket");
            jsapiTicketExpiresAt = expiresAt(answer);
        }
        return jsapiTicket;
    }

    private static long expiresAt(JSONObject answer) {
        return System.currentTimeMillis() + answer.getLongValue("expires_in") * 1000L;
    }

    private JSONObject get(String path) throws WxErrorException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.getBaseUrl() + path).openConnection();
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                JSONObject answer = JSON.parseObject(in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (answer == null) {
                    throw new WxErrorException(new WxError(-1, "empty answer, http status " + status));
                }
                if (answer.getIntValue("errcode") != 0) {
                    throw new WxErrorException(new WxError(answer.getIntValue("errcode"), answer.getString("errmsg")));
                }
                return answer;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
