/*
 * Request data for an invoice verification call, layered on PfscExtReqBaseBO. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString for its three fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

/**
 * 发票验真 ReqBO
 */
@Data
public class BusiInvoiceVerifyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * 消息编号
     */
    private String notificationNo;

    /**
     * 发票状态
     */
    private String invoiceStatus;

    /**
     * 发票校验方式
     */
    private Integer SignMode;

}
