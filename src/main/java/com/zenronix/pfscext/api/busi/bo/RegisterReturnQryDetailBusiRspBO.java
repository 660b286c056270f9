/*
 * Response for a return registration detail query. It holds the header fields of one registered
 * bill, the invoice and sub-order counts, one old notification, a list of red notifications and
 * the old invoice info.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class RegisterReturnQryDetailBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 7463480979030301564L;
    /** 单据编号 */
    private String billNo;

    /** 操作人 */
    private String createUser;

    /** 操作时间 (登记日期)*/
    private Date createDate;

    /** 申请单位*/
    private String supplierName;
    /** 关联结算单ID */
    private String notificationNo;

    /** 合计金额*/
    private BigDecimal amt;

    /**
     * 登记类型
     */
    private String returnType;

    /**
     * 登记类型名称
     */
    private String returnTypeStr;

    /**
     * 备注
     */
    private String remark;

    /***
     * 发票数量
     */
    private Integer invoiceNum;
    /***
     * 子单数量
     */
    private Integer orderNum;

    private BillNotificationInfoVO oldNotificationInfo;

    /**
     * Unlike the single oldNotificationInfo, this holds several notification entries; it stays
     * null unless it is set.
     */
    private List<BillNotificationInfoVO> redNotificationInfo;

    private PayInvoiceInfoBO oldInvoiceInfo;

}
