/*
 * Mutable Serializable data holder for a transaction record: it carries an amount with before and
 * after balances, supplier, account and operator identifiers. Several single-value fields have
 * list counterparts (record, object ID, object code, business category), and creation time has
 * start and end bounds beside the plain timestamp. It also carries ordering and grouping strings
 * and three further amounts. It has no behaviour of its own; all access goes through
 * Lombok-generated accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, lists
 * included. The BigDecimal fields compare with BigDecimal.equals, which is scale-sensitive, so 1.0
 * and 1.00 make two objects unequal.
 */
@Data
public class FscCreditRecordPO implements Serializable {

    /**
     * Changing this value makes Java serialization reject bytes written under the old value with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8125305745573977947L;
    /**
     * ID
     */
    private Long recordId;
    /**
     * ID集合
     */
    private List<Long> recordIdList;
    /**
     * 付款单配置ID
     */
    private Long payConfigId;
    /**
     * 采购单位ID
     */
    private Long purOrgId;
    /**
     * 采购公司ID
     */
    private Long purCompanyId;
    /**
     * 供应商ID
     */
    private Long supplierNo;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 账户ID
     */
    private Long accountId;
    /**
     * 交易金额
     */
    private BigDecimal busiAmount;
    /**
     * 交易前金额
     */
    private BigDecimal busiBeforeAmount;
    /**
     * 交易后金额
     */
    private BigDecimal busiAfterAmount;
    /**
     * 交易对象ID
     */
    private Long objId;
    /**
     * 交易对象ID集合
     */
    private List<Long> objIdList;
    /**
     * 交易对象编号
     */
    private String objCode;
    /**
     * 交易对象编号集合
     */
    private List<String> objCodeList;
    /**
     * 业务分类
     */
    private String busiCategory;
    /**
     * 业务分类集合
     */
    private List<String> busiCategoryList;
    /**
     * 交易类型
     */
    private String busiType;
    /**
     * 业务模式
     */
    private Integer busiModel;
    /**
     * 付款申请编号
     */
    private String payApplyCode;
    /**
     * 备注
     */
    private String remark;
    /**
     * 检验ID
     */
    private Long inspectionId;
    /**
     * 操作人ID
     */
    private Long actUserId;
    /**
     * 操作人名称
     */
    private String actUserName;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 创建时间开始
     */
    private Date createTimeStart;
    /**
     * 创建时间结束
     */
    private Date createTimeEnd;
    /**
     * 创建人ID
     */
    private Long createUserId;
    /**
     * 创建人名称
     */
    private String createUserName;
    /**
     * 排序字段
     */
    private String orderBy;
    /**
     * 分组字段
     */
    private String groupBy;
    /**
     * 参与匹配的金额
     */
    private BigDecimal matchingAmount;
    /**
     * 当前业务流程的交易金额
     */
    private BigDecimal tradeAmount;
    /**
     * 交易总金额
     */
    private BigDecimal totalAmount;
    /**
     * 供应商ID非空
     */
    private String supplierNoNotNull;


}
