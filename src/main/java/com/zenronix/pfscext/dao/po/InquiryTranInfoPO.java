/*
 * Plain serializable bean of inquiry-transaction values whose accessors, equals, hashCode and
 * toString all come from Lombok @Data, with no hand-written logic.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 询价交易信息
 */
@Data
public class InquiryTranInfoPO implements Serializable {

    private static final long serialVersionUID = -1600627521141973687L;

    private String goodsId;

    private String payType;

    private String tradeState;

    private String payFeeType;

    /**
     * A list kept beside the single payFeeType; the Lombok getter returns the stored list itself.
     */
    private List<String> payFeeTypeList;

    private String inquiryNo;

    private Long supplierId;

    private String orderId;

    private Date merDate;

    private Date settleDate;
}
