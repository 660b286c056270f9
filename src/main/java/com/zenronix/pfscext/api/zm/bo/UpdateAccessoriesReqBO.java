/*
 * Request body naming an upstream invoice notification and the attachment to store on it; Lombok
 * @Data generates its accessors.
 */
package com.zenronix.pfscext.api.zm.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 编辑上游通知单附件请求BO
 */
@Data
public class UpdateAccessoriesReqBO implements Serializable {
	private static final long serialVersionUID = -2972417737404669334L;

	//上游发票通知单号
	private String notificationNo;

	//附件
	private String accessories;

}
