/*
 * Holds bill application query values as a serializable bean with no logic of its own. Application
 * dates, invoice dates and invoice numbers each come as a start and end pair bounding a range. The
 * invoice object has both an exact field and a fuzzy-match field, and a list of application
 * numbers sits beside the single one.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field. All fields are
 * reference types, so any value that is never set stays null.
 */
@Data
public class BillApplyInfoForOperVO implements Serializable {
    /**
     *  来源
     */
    private String source;
    /**
     *  申请单号
     */
    private String applyNo;
    /**
     *  申请人ID
     */
    private Long applyUserId;
    /**
     *  申请人名称
     */
    private String applyUserName;
    /**
     *  单据状态
     */
    private String billStatus;
    /**
     *  发票类型
     */
    private String invoiceType;
    /** 
     *  申请日期起始时间
    */
    private Date applyDateStart;
    /** 
     *  申请日期结束时间
    */
    private Date applyDateEnd;
    /**
     *  发票号码(结尾)
     */
    private String invoiceNoEnd;
    /**
     *  发票号码（开头）
     */
    private String invoiceNoStart;
    /**
     *  销售单号
     */
    private String saleOrderCode;
    /**
     *  开票开始日期
     */
    private Date invoiceDateStart;
    /**
     *  开票结束日期
     */
    private Date invoiceDateEnd;
    /**
     *  外部订单号
     */
    private String extOrderId;
    /**
     *  采购编号
     */
    private Long purchaseNo;
    /**
     *  开票对象
     */
    private String invoceName;
    /**
     *  开票对象模糊查询
     */
    private String invoceNameLike;
    /**
     * 采购项目ID
     */
    private Long purchaseProjectId;

    /**
     *  申请单号列表
     */
    private List<String> applyNos;
    /**
     *  履约单位id
     */
    private Long operUnitNo;

    /**
     *  订单类型
     */
    private Integer orderType;
     /**
     *  经营模式
     */
    private String busiModel;
    /**
     *  活动id
     */
    private Long activityId;
}
