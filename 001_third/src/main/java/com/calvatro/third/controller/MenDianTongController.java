/*
 * Registers a controller bean that declares no handler methods, so it serves no requests.
 */
package com.calvatro.third.controller;

import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RestController;

@RestController("/mdt")
@ApiOperation("门店通api")
public class MenDianTongController {
}
