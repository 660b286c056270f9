/*
 * Record row with inquiry number, materials class, payment order number and two ready-made
 * description strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 平台使用费交易记录
 */
@Data
public class PayPlatfUseFeeRecordRspBO implements Serializable {

    private static final long serialVersionUID = -1540149930273268358L;

    private String inquiryNo;

    private String materialsClass;

    private String tradeStateDesc;

    private String payPassDesc;

    private String payOrderNo;
}
