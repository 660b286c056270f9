/*
 * Provides two POST endpoints under /pfsc. One calls the test service with a freshly built base
 * request and ignores the incoming request. The other turns a change-of-receipt body into a
 * receipt-match request by copying properties with matching names. It then asks the refund service
 * to make a refund from that request and returns the service's response.
 */
package com.zenronix.pfscext.controller;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.pfscext.api.PfscExtTestService;
import com.zenronix.pfscext.api.reverse.RefundOrderOperService;
import com.zenronix.pfscext.api.reverse.bo.ChangeReceiptMatchReqBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pfsc")
public class PfscExtTestController {
	@Autowired
	private PfscExtTestService pfscExtTestService;

	@Autowired
	private RefundOrderOperService refundOrderOperService;

	@PostMapping("/test")
	public Object test(){
		// Nothing is read from the request, so the service receives a new base request with every
		// field at its default.
		return pfscExtTestService.test(new PfscExtReqBaseBO());
	}

	@PostMapping("/changeOrder")
	public PfscExtRspBaseBO changeOrder(@RequestBody ChangeOfReceiptBO changeOfReceiptBO){
		System.out.println(111);
		ChangeReceiptMatchReqBO changeReceiptMatchReqBO = new ChangeReceiptMatchReqBO();
		String preOut = JSONObject.toJSONString(changeOfReceiptBO);
		// Spring's BeanUtils copies only the properties whose names and types line up between the
		// two beans. Any target field without a matching source property keeps its default, so
		// renaming a field on either side silently drops it from the refund request.
		BeanUtils.copyProperties(changeOfReceiptBO, changeReceiptMatchReqBO);
		return refundOrderOperService.makeRefund(changeReceiptMatchReqBO);
	}

}
