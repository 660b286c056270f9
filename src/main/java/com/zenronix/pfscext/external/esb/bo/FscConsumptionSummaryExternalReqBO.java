/*
 * Carries the paging, filter, date-window and sort values for getConsumptionSummaryFromErp, and
 * fastjson writes them under the keys in the annotations. Several Java names differ from their
 * keys: pageNo goes out as pageNum, invoiceStatus as invoicestaus, and documentNo as vbillcode, so
 * code that builds or reads this JSON must use the annotated keys. All four dates are formatted as
 * yyyy-MM-dd HH:mm:ss text. Under fastjson's default settings, fields left null are left out of
 * the output.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 消耗结算单汇总(库存管控)
 *
 */
@Data
public class FscConsumptionSummaryExternalReqBO implements Serializable {

    private static final long serialVersionUID = 5249331330904228816L;


    /**
     * 每页大小
     */
    @JSONField(name = "pageSize")
    private Integer pageSize;

    /**
     * 当前页面
     */
    @JSONField(name = "pageNum")
    private Integer pageNo;

    /**
     * 结算组织
     */
    @JSONField(name = "pk_org")
    private String pkOrg;

    /**
     * 供应商
     */
    @JSONField(name = "pk_supplier")
    private String pkSupplier;

    /**
     * 开票状态
     */
    @JSONField(name = "invoicestaus")
    private String invoiceStatus;

    /**
     * 周期开始时间
     */
    @JSONField(name = "startdate", format = "yyyy-MM-dd HH:mm:ss")
    private Date startDate;

    /**
     * 周期结束时间
     */
    @JSONField(name = "enddate", format = "yyyy-MM-dd HH:mm:ss")
    private Date endDate;

    /**
     * 物品主键
     */
    @JSONField(name = "pk_material")
    private String pkMaterial;

    /**
     * 消耗结算单号
     */
    @JSONField(name = "vbillcode")
    private String documentNo;

    /**
     * 修改时间起始
     */
    @JSONField(name = "startts", format = "yyyy-MM-dd HH:mm:ss")
    private Date startts;

    /**
     * 修改时间结束
     */
    @JSONField(name = "endts", format = "yyyy-MM-dd HH:mm:ss")
    private Date endts;

    /**
     * 排序字段：如果有多个字段排序，使用，逗号隔开。
     */
    @JSONField(name = "sortfield")
    private String sortfield;

    /**
     * 排序类型：排序类型与排序字段相对应，如果有多个字段排序，使用，逗号隔开。
     */
    @JSONField(name = "sorttype")
    private String sorttype;

}
