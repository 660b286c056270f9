/*
 * Request to import settlement-exception orders from the file at fileUrl, together with the same
 * filters that ExportExceptionBillReqBO sends: inspection IDs, order and receipt date ranges,
 * source, supplier, purchaser, amount bounds and business model. The amount bounds are Strings, so
 * this class does not ensure they are numeric or ordered; equals and hashCode include
 * PfscExtReqBaseBO's fields.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * 结算异常订单导入入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ImportExceptionBillReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1774747848042863936L;

    /**
     * 导入文件地址
     */
    private String fileUrl;

    /**
     * 验收单ID集合
     */
    private List<String> inspectionIdList;

    /**
     * 订单日期（开始）
     */
    private Date orderDateStart;

    /**
     * 订单日期（结束）
     */
    private Date orderDateEnd;

    /**
     * 收货日期（开始）
     */
    private Date recvDateStart;

    /**
     * 收货日期（结束）
     */
    private Date recvDateEnd;

    /**
     * 来源
     */
    private Integer source;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 采购单位编号
     */
    private Long purchaseNo;

    /**
     * 订单金额下限
     */
    private String minOrderAmt;

    /**
     * 订单金额上限
     */
    private String maxOrderAmt;

    /**
     * 业务模式
     */
    private String busiModel;
}
