package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.BillApplyInfo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BillApplyOrderInfoVO extends BillApplyInfo {
    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 售后标识
     */
    private String afterFlag;
    /**
     *
     *订  单 ID
     */
    private Long orderId;
    /**
     * 订单编号
     */
    private Long saleOrderCode;
    /**
     * 订单创建日期
     */
    private Date orderDate;
    /**
     * 收货日期
     */
    private Date recvDate;
    /**
     * 金 额
     */
    private BigDecimal orderAmt;
    /**
     * 供 应 商
     */
    private String purchaseName;
    /**
     * 采 购 方
     */
    private String purchaserName;
    /**
     * 开票状态
     */
    private String billStatus;
    /**
     * 开票状态：0 未开票，1 开票待审核，-3 取消开票，2 已开票，-1 审核不通过
     */
    private String billStatusStr;
    /**
     * 发票代码
     */
    private String invoiceCode;
    /**
     * 发票号码
     */
    private String invoiceNo;
    /**
     * 开票日期
     */
    private Date invoiceDate;
    /**
     * 寄送状态
     */
    private String mailStatus;
    /**
     * 寄送状态：0 未寄送，1 已寄送
     */
    private String mailStatusStr;
    /**
     * 快递单号
     */
    private String mailTicketNo;
}
