package com.zenronix.pfscext.api.zm.vo;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 催办查询对象
 *
 */
@Data
public class QueryOrderWarningVO {

    /**
     * 单据编号
     */
    private String applyNo;

    /**
     * 单据类型
     */
    private String invoiceType;

    /**
     * 采购项目id
     */
    private Long purchaseProjectId;

    /**
     * 采购编号
     */
    private Long purchaseNo;

    /**
     * 采购项目名称
     */
    private String purchaseName;

    /**
     * 申请开始日期
     */
    private Date applyStartDate;

    /**
     * 申请结束日期
     */
    private Date applyEndDate;

    /**
     * 发票开始日期
     */
    private Date invoiceStartDate;

    /**
     * 发票结束日期
     */
    private Date invoiceEndDate;

    /**
     * 单据状态
     */
    private String billStatus;


    /**
     * 用户id集合
     */
    private List<Long> userIdList;

    /**
     * 操作单位编号
     */
    private Long operUnitNo;
}
