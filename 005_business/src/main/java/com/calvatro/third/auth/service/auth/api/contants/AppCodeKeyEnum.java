/*
 * Builds Redis key strings from a printf-style template: APP_CODE's pattern is
 * "app:%s:secret:%sapp_code", and getKey("a","b") yields "app:a:secret:bapp_code".
 */
package com.calvatro.third.auth.service.auth.api.contants;

public enum AppCodeKeyEnum implements RedisKey {
    APP_CODE("app_code"),
    ;

    AppCodeKeyEnum(String value) {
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
        if(args == null || args.length ==0){
            return  pattern();
        }
        // Fewer than two arguments makes String.format throw; extra ones are ignored.
        return  String.format(pattern(),args);
    }

    @Override
    public String prefix() {
        return "app:%s:secret:%s";
    }
}
