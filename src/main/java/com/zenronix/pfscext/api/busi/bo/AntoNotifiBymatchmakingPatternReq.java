/*
 * Input that selects orders for notification by filters such as order codes, source, supplier,
 * purchaser, operating unit, order and receive date ranges, reconciliation status, grouping and
 * limits, plus notification numbers.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AntoNotifiBymatchmakingPatternReq extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2765705245004275174L;

    /**
     * Primitive boolean, so it defaults to false and Lombok names its getter isTestFlag.
     */
    private boolean testFlag;

    private String orderCode;

    private String source;

    private String purchaseOrderCode;

    private String extOrderId;

    private Date orderDateStart;

    private Date orderDateEnd;

    private Date recvDateStart;

    private Date recvDateEnd;

    private Long supplierNo;

    private Long purchaseNo;

    private String selectAllFlag;

    private String groupWay;

    private Integer maxOrderNumber;

    private Integer versionNo;

    private String reconcilitionStatus;

    private String purchaseSaleType;

    /**
     * maxOrderAmt is held as a String, not a number, so it must be parsed before any amount
     * comparison.
     */
    private String maxOrderAmt;

    private String payModel;

    private Long purchaserId;

    private List<String> orderCodes;

    private Long operUnitNo;

    private Integer isByApply;

    private String notificationNo;

    private List<String> notificationNos;
}
