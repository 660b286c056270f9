/*
 * Paged request filters for listing return registrations: supplier, applicant, registration type,
 * bill, notification and invoice criteria, a registration date range and a list of status values.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class RegisterReturnQryListBusiReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 538575256514354152L;
    /**
     页面签id
     */
    private Integer tabId ;
    /**
     * 供应商编号
     */
    private Long supplierNo;
    /**
     申请人
     */
    private String applyName;

    /**
     登记类型
     */
    private String returnType;
    /**
     * 登记单号
     */
    private String billNo;

    /**
     *关联结算单ID
     */
    private String notificationNo;

    /**
     *关联发票代码
     */
    private String invoiceCode;

    /**
     * 关联发票号码
     */
    private String invoiceNo;
    /**
     * 登记日期
     * 开始
     */
    private Date beginDate;

    /**
    登记日期
    结束
     */
    private Date endDate;

    /**
     * 状态
     */
    private List<String> statusList;

}
