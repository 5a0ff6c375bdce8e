/*
 * Builds per-app Redis keys: each constant appends its value to "appCode:%s:", so
 * TOKEN.getKey("x") gives "appCode:x:token".
 */
package com.calvatro.third.auth.service.auth.api.contants;

public enum TokenKeyEnum implements RedisKey {
    TOKEN("token"),
    TICKET("ticket"),
    APPID("appid"),
    ;

    TokenKeyEnum(String value) {
        this.value = value;
    }

    private final String value;


    public String getValue() {
        return value;
    }

    @Override
    public String pattern() {
        return prefix() + value;
    }

    @Override
    public String getKey(Object... args)  {
        // With no arguments the unfilled pattern, such as "appCode:%s:ticket", is returned as it
        // is rather than formatted.
        if(args == null || args.length ==0){
            return  pattern();
        }
        return  String.format(pattern(),args);
    }

    @Override
    public String prefix() {
        return "appCode:%s:";
    }
}
