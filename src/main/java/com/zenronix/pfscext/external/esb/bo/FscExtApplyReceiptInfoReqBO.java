/*
 * Request holder whose single String field fastjson maps to the JSON key pk_apply_b, with Lombok
 * supplying its accessors.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class FscExtApplyReceiptInfoReqBO implements Serializable {
	private static final long serialVersionUID = 4886466731408976780L;

	/**
	 * 付款单号明细
	 */
	@JSONField(name = "pk_apply_b")
	private String pkapplyb;

}
