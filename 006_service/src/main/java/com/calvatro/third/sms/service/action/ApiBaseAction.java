/*
 * Builds the response envelopes that controllers return. Success results carry the success code
 * from ReturnCode, a fixed success message and the given data. One variant takes a caller-chosen
 * code and message, and another adds paging details. getPagination copies a PageHelper PageInfo
 * into a Pagination, so a paged success can be built as rtnSuccess(list, getPagination(pageInfo)).
 */
package com.calvatro.third.sms.service.action;

import com.github.pagehelper.PageInfo;
import com.calvatro.third.sms.service.utils.JsonResult;
import com.calvatro.third.sms.service.web.ApiBaseController;
import com.calvatro.third.sms.service.web.JsonPageResult;
import com.calvatro.third.sms.service.web.Pagination;
import com.calvatro.third.sms.service.web.ReturnCode;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiBaseAction extends ApiBaseController {

	private static Logger logger = LoggerFactory.getLogger(ApiBaseAction.class);

	/**
	 * 返回成功
	 */
	protected JsonResult rtnSuccess(Object data) {
		JsonResult jsonResult = new JsonResult();
		jsonResult.setCode(ReturnCode.SUCCESS.getCode());
		jsonResult.setMessage("请求成功");
		jsonResult.setData(data);
		return jsonResult;
	}

	/**
	 * Same as the single-argument success, but the envelope is a JsonPageResult so it can also
	 * carry the pagination block next to the data.
	 */
	protected JsonPageResult rtnSuccess(Object data, Pagination pagination){
		JsonPageResult jsonPageResult = new JsonPageResult();
		jsonPageResult.setCode(ReturnCode.SUCCESS.getCode());
		jsonPageResult.setMessage("请求成功");
		jsonPageResult.setData(data);
		jsonPageResult.setPagination(pagination);
		return  jsonPageResult;
	}

	/**
	 * 返回指定code、message和数据的结果
	 */
	protected JsonResult rtnJsonResult(String code, String msg, Object data) {
		JsonResult jsonResult = new JsonResult();
		jsonResult.setCode(code);
		jsonResult.setMessage(msg);
		jsonResult.setData(data);
		return jsonResult;
	}


	protected JsonResult rtnSuccess() {
		JsonResult jsonResult = new JsonResult();
		jsonResult.setCode(ReturnCode.SUCCESS.getCode());
		jsonResult.setMessage("请求成功");
		// Data is set to an empty map rather than left null, so a success with no payload still
		// carries a data value.
		jsonResult.setData(Collections.emptyMap());
		return jsonResult;
	}

	/**
	 * Values are read from PageInfo, which PageHelper has already computed; for example, 45 rows
	 * at 10 per page on page 2 give currentPage 2, totalPage 5, totalNumber 45 and pageSize 10.
	 */
	protected Pagination getPagination(PageInfo<?> pageInfo) {
		Pagination pagination = new Pagination();
		pagination.setCurrentPage(pageInfo.getPageNum());
		pagination.setTotalPage(pageInfo.getPages());
		pagination.setTotalNumber(pageInfo.getTotal());
		pagination.setPageSize(pageInfo.getPageSize());
		return pagination;
	}
}
