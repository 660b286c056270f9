package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString from the fields declared here only, so
 * inherited paging fields are left out of equals and hashCode. Unset filters stay null, and the
 * sortfield and sorttype defaults are not applied in this class.
 */
@Data
public class BusiGetOriginalDocumentsInfoPageReqBO extends PfscExtReqPageBaseBO {

    /**
     * Kept fixed so serialized instances stay compatible; changing it makes older serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = -689501306762245970L;
    /**
     * 结算单编号 模糊
     */
    private String statementNo;
    /**
     * 采购部门id 精确
     */
    private String purDeptId;
    /**
     * 结算供应商id 精确
     */
    private String supplierId;
    /**
     * 开票日期 精确
     */
    private Date invoiceDate;
    /**
     * 开始时间 大于等于
     */
    private Date startDate;
    /**
     * 结束时间  小于等于
     */
    private Date endDate;
    /**
     * 结算方式 精确
     */
    private String payType;
    /**
     * 煤源供应商id 精确
     */
    private String coalSupplierId;
    /**
     * 仓库id 精确
     */
    private String warehouseId;
    /**
     * 合同类型id 精确
     */
    private String ctrantTypeId;
    /**
     * 结算供应商名称 精确
     */
    private String settlementSupplier;
    /**
     * 结算供应商编号 精确
     */
    private String settlementSupplierCode;
    /**
     * type 01-待提交    02-待审批   03-已离职   04-已退回  05-挂失   06-已审批
     */
    private String type;
    /**
     * 工程类别: 01-A类 02-B类
     */
    private String engineerType;
    /**
     * 佣金类别: 01-有佣金 02-无佣金
     */
    private String commissionType;
    /**
     * 排序字段 排序字段名以驼峰形式传值 后台自动转换为蛇形 默认idd
     */
    private String sortfield;
    /**
     * 排序方式 desc asc 默认asc
     */
    private String sorttype;
    /**
     * 对应字段名称 多个字段用逗号分隔
     */
    private String targets;
    /**
     *  区域 01：华东,02:南方,03：华北,04：东南
     */
    private String region;
}
