/*
 * Response data for notice generation, holding only a string response code and description.
 */
package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 生成多余开票通知单服务
 *
 */
@Data
public class MakeRedundantNoticeAtomRspBO implements Serializable {

    private static final long serialVersionUID = -5894666108369318382L;

    private String respCode;

    private String respDesc;
}
