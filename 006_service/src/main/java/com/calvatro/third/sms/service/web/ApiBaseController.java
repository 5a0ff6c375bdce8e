/*
 * Serves as a base for web controllers: its @InitBinder method makes every String that Spring data
 * binding fills in a subclass controller go through SafeStringEditor, which runs
 * TextUtils.filterXssText on non-empty text. The other methods build response envelopes for
 * subclasses to return, either ApiOutputDTO with a ReturnCode or JsonResult with a string code.
 * The only shared state is the static logger that the editor uses.
 */
package com.calvatro.third.sms.service.web;

import com.calvatro.third.sms.service.utils.JsonResult;
import com.calvatro.third.sms.service.utils.TextUtils;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

public class ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(ApiBaseController.class);

    /**
     * 对所有绑定的字符串参数做XSS过滤
     */
    @InitBinder
    protected void initBinder(WebDataBinder binder) {
        binder.registerCustomEditor(
                String.class,
                new SafeStringEditor());

    }

    /**
     * Null and empty text are stored unchanged, and any other text is stored only in its filtered
     * form, so a bound String field never holds the raw input.
     */
    private static class SafeStringEditor extends PropertyEditorSupport {

        @Override
        public void setAsText(String text) throws IllegalArgumentException {
            if (text == null || text.isEmpty()) {
                setValue(text);
            } else {
                String value = TextUtils.filterXssText(text);
                setValue(value);
                // Logs the original and the replaced text, and only when filtering actually
                // changed something.
                if (!text.equals(value)) {
                    logger.warn("invalid input {} has been replaced to {}", text, value);
                }
            }
        }
    }

    /**
     * 接口成功，返回结果
     */
    public ApiOutputDTO returnSuccess(Object data) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        apiOutputDTO.setData(ReturnCode.SUCCESS,data);
        return apiOutputDTO;
    }

    /**
     * 接口成功，返回结果
     */
    public ApiOutputDTO returnSuccess(Object data,String key) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        // Wraps data in a one-entry map under key, so for key "list" the payload becomes {list:
        // data}.
        Map<String,Object> dataMap = new HashMap<>(1);
        dataMap.put(key,data);
        apiOutputDTO.setData(ReturnCode.SUCCESS,dataMap);
        return apiOutputDTO;
    }

    /**
     * 接口调用失败，返回错误内容
     */
    public ApiOutputDTO returnError(Object data, String message) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        apiOutputDTO.setData(ReturnCode.FAIL,data);
        apiOutputDTO.setMessage(message);
        return apiOutputDTO;
    }

    /**
     * 接口调用自定义返回结果
     */
    public ApiOutputDTO returnResult(ReturnCode returnCode, Object data, String message) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        apiOutputDTO.setData(returnCode,data);
        apiOutputDTO.setMessage(message);
        return apiOutputDTO;
    }

    /**
     * Unlike the ApiOutputDTO helpers, the code here is a free string and is stored exactly as
     * given.
     */
    public JsonResult generateJsonResult(String code,String msg,Object data){
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode(code);
        jsonResult.setMessage(msg);
        jsonResult.setData(data);
        return jsonResult;
    }
}
