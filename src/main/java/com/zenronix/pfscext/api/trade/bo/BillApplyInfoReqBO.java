/*
 * Query filter for invoice applications. applyNo and tabId each have a list form, applyNos and
 * tabIdList, beside them, and purchaseNo is a Long while supplier numbers are Strings. A caller
 * can set a single value and its list together, and this class does not merge them. The pageNo and
 * pageSize Integers are not validated and may be null.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 开票申请查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BillApplyInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3610443949451272363L;

    /**
     * 开票申请单号
     */
    private String applyNo;

    /**
     * 开票申请单号集合
     */
    private List<String> applyNos;

    /**
     * 申请人名称
     */
    private String name;

    /**
     * 采购单位编号
     */
    private Long purchaseNo;

    /**
     * 供应商编号集合
     */
    private List<String> supplierNoList;

    /**
     * 组合查询条件
     */
    private String combinationQuery;

    /**
     * 页签ID
     */
    private String tabId;

    /**
     * 页签ID集合
     */
    private List<String> tabIdList;

    /**
     * 会员用户类型
     */
    private String memUserType;

    /**
     * 页码
     */
    private Integer pageNo;

    /**
     * 每页条数
     */
    private Integer pageSize;
}
