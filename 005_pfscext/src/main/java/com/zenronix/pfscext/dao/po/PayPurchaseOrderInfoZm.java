package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 煤炭专区采购订单信息
 */
@Data
public class PayPurchaseOrderInfoZm implements Serializable {

    private static final long serialVersionUID = -4583512410149445790L;

    private String billConfirm;

    private String downOrderStatus;

    private String erpOrder;

    private String erpOrderNo;

    private String orderId;

    private String purchaseOrderCode;

    private Long purchaseProjectId;

    private String stockOrgName;

    private String useDepartmentName;
}
