/*
 * Exposes one POST endpoint that deletes Redis entries whose keys are exactly the node codes in
 * the request body, then replies with Result.OK.
 */
package com.calvatro.third.controller;

import com.calvatro.project.model.vo.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分配渠道相关操作
 */
@Api("聚合消息接口")
@RestController
@RequestMapping("/third/assignChannel")
public class AssignChannelController {

    /**
     * Injects the bean named "redisTemplate"; keys pass through its key serializer, so node codes
     * must match stored keys as they were written through that serializer.
     */
    @Autowired
    @Qualifier("redisTemplate")
    private RedisTemplate<String, Object> smsRedisTemplate;



    @PostMapping("/clearCacheBynodeCode")
    @ApiOperation("通过节点编码清除缓存")
    public Object clearCacheBynodeCode(@RequestBody @Valid List<String> nodeCode) {
        // Deletes every listed key in a single call, and keys that do not exist are ignored; the
        // count of deleted keys is discarded, so the reply is the same whether zero or all keys
        // existed.
        smsRedisTemplate.delete(nodeCode);
        return Result.OK;
    }


}
