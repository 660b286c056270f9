/*
 * Operation request on payables: an operation type applied to a list of payable numbers. It also
 * carries operator, flow, order and payment-method details and a nested FscPayableOrderBusiParamBO
 * of business parameters.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayableOrderOperReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5611651635463350265L;

    private String operType;

    private List<String> payableNos;

    private String operatorName;

    private Long operatorId;

    private String flowType;

    private String orderDetail;

    private String flowFlag;

    private String orderCode;

    private String ipAddress;

    private String webUrl;

    /**
     * payMethod and the later payMethods are separate strings; nothing here keeps them consistent
     * or splits payMethods.
     */
    private String payMethod;

    private FscPayableOrderBusiParamBO fscPayableOrderBusiParamBO;

    private String payMethods;
}
