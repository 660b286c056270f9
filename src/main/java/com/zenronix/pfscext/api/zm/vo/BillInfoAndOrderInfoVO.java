/*
 * Groups one reconciliation bill's header data with the list of its orders, each an OrderInfoVO11.
 * Lombok supplies only getters and setters, so equality stays identity-based. The hand-written
 * toString prints every field and descends into the order list.
 */
package com.zenronix.pfscext.api.zm.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Serializable reaches the nested orders too, and OrderInfoVO11 is also Serializable, so the whole
 * object graph can go through Java serialization as long as the List implementation supports it.
 */
@Getter
@Setter
public class BillInfoAndOrderInfoVO implements Serializable {
    /**
     * 核算单号
     */
    private String billNo;

    /**
     * 核算单状态
     */
    private String billStatus;

    /**
     * 核算日期
     */
    private Date billDate;

    /**
     * 采购单id
     */
    private String purchaseNo;

    /**
     * 采购单名称
     */
    private String purchaseName;

    /**
     * 采购人ID
     */
    private Long purchaserId;

    /**
     * 采购单位ID
     */
    private Long purchaseId;

    /**
     * 采购项目ID
     */
    private String purchaseProjectId;

    /**
     * 订单数
     */
    private Long orderNum;

    /**
     * 核对金额
     */
    private BigDecimal billMoney;

    /**
     * 成交通知书编号
     */
    private String notificationNo;

    /**
     * 订单列表
     */
    private List<OrderInfoVO11> orderInfoVOS;

    /**
     * 付款模式
     */
    private String payModel;

    /**
     * 采购人名称
     */
    private String purchaserName;

    /*账单确认人id*/
    private Long confirmUser;

    /*账单确认时间*/
    private Date confirmDate;

    private String confirmUserName;
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not. An unset billNo
        // prints as billNo='null' and an unset list as orderInfoVOS=null, while a set list prints
        // through List.toString, e.g. [OrderInfoVO11{...}, OrderInfoVO11{...}]. Any field added to
        // the class must be added here by hand.
        return "BillInfoAndOrderInfoVO{" +
                "billNo='" + billNo + '\'' +
                ", billStatus='" + billStatus + '\'' +
                ", billDate=" + billDate +
                ", purchaseNo='" + purchaseNo + '\'' +
                ", purchaseName='" + purchaseName + '\'' +
                ", purchaserId=" + purchaserId +
                ", purchaseId=" + purchaseId +
                ", purchaseProjectId='" + purchaseProjectId + '\'' +
                ", orderNum=" + orderNum +
                ", billMoney=" + billMoney +
                ", notificationNo='" + notificationNo + '\'' +
                ", orderInfoVOS=" + orderInfoVOS +
                ", payModel='" + payModel + '\'' +
                ", purchaserName='" + purchaserName + '\'' +
                ", confirmUser=" + confirmUser +
                ", confirmDate=" + confirmDate +
                ", confirmUserName='" + confirmUserName + '\'' +
                '}';
    }
}
