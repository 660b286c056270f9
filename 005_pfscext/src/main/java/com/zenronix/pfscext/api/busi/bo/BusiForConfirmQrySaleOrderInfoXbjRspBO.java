package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 待确认销售订单信息（询比价）
 */
@Data
public class BusiForConfirmQrySaleOrderInfoXbjRspBO implements Serializable {

    private static final long serialVersionUID = -3070165866088598935L;

    private String invoiceNo;

    private String purchaseName;

    private String orderStatusDesrc;
}
