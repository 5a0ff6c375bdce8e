/*
 * Reserves a Feign client for the third-auth service under the /mdt prefix, but the interface
 * declares no methods, so it issues no requests.
 */
package com.calvatro.third.auth.service.client;

import com.calvatro.third.auth.service.configure.FeignCodeCConfigure;

import io.swagger.annotations.Api;

import org.springframework.cloud.openfeign.FeignClient;

@Api(tags = "men-dian-tong-api", description = "门店通相关接口")
@FeignClient(path = "/mdt/", value = "third-auth", fallback = Void.class,
        contextId = "third-auth", configuration = FeignCodeCConfigure.class)
public interface MenDianTongClient {

}
