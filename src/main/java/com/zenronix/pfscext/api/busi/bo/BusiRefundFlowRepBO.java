/*
 * Request object carrying a refund flow number and a sequence number; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

/**
 * 退款流水ReqBo
 *
 */
@Data
public class BusiRefundFlowRepBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -1828641320988992650L;
    private String refundFlowNo;
    private Long seq;
}
