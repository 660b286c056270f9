/*
 * Paged filter for price settlement summaries, sent to the ERP as JSON. Several Java names differ
 * from the keys written out: pageNo goes out as pageNum, pkOrg as purorg, documentNo as vbillcode,
 * coalSupplierId as coalsupcode, type as billtype and invoiceStatus as invoicestaus. startDate and
 * endDate are java.util.Date with no format set in @JSONField, so fastjson's date handling decides
 * their text form.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 从ERP获取价格结算汇总单入参
 */
@Data
public class BusiGetPriceSettlementSummaryErpReqBO implements Serializable {

    /**
     * The serial id is fixed so that serialized instances stay readable across builds. Changing it
     * breaks deserialization of older forms.
     */
    private static final long serialVersionUID = -1622460919119039955L;

    /**
     * 每页条数
     */
    @JSONField(name = "pageSize")
    private Integer pageSize;

    /**
     * 页码
     */
    @JSONField(name = "pageNum")
    private Integer pageNo;

    /**
     * 采购组织
     */
    @JSONField(name = "purorg")
    private String pkOrg;

    /**
     * 开始时间
     */
    @JSONField(name = "startdate")
    private Date startDate;

    /**
     * 结束时间
     */
    @JSONField(name = "enddate")
    private Date endDate;

    /**
     * 物料编码
     */
    @JSONField(name = "materialcode")
    private String materialCode;

    /**
     * 矿方
     */
    @JSONField(name = "coalsupcode")
    private String coalSupplierId;

    /**
     * 单据号
     */
    @JSONField(name = "vbillcode")
    private String documentNo;

    /**
     * 结算供应商
     */
    @JSONField(name = "settlementsuppliercode")
    private String settlementSupplierCode;

    /**
     * 区域
     */
    @JSONField(name = "qypk")
    private String area;

    /**
     * 矿点
     */
    @JSONField(name = "kdpk")
    private String minePoint;

    /**
     * 运输方式
     */
    @JSONField(name = "transtypepk")
    private String transType;

    /**
     * 单据类型
     */
    @JSONField(name = "billtype")
    private String type;

    /**
     * 开票状态
     */
    @JSONField(name = "invoicestaus")
    private Integer invoiceStatus;

    /**
     * 单据状态
     */
    @JSONField(name = "billstatus")
    private String billStatus;
}
