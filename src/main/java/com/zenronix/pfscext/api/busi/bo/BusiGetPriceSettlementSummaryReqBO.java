/*
 * Request parameters for a paged price settlement summary query. It carries optional filters:
 * company, date range, material, coal source, document number, settlement party, mining area and
 * point, transport type, business type, and invoice and billing status. It also carries a flag
 * that asks for detail rows.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not those
 * inherited from the base class, because callSuper defaults to false.
 */
@Data
public class BusiGetPriceSettlementSummaryReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -1722454192175546L;
    /**
     * 公司id
     */
    private String pkOrg;
    /**
     * 公司名称
     */
    private String pkOrgName;
    /**
     * 开始时间
     */
    private Date startDate;
    /**
     * 结束日期
     */
    private Date endDate;
    /**
     * 物料
     */
    private String materialCode;
    /**
     * 煤源点id
     */
    private String coalSupplierId;
    /**
     * 单据号
     */
    private String documentNo;
    /**
     * 结算主体Code
     */
    private String settlementSupplierCode;
    /**
     * 矿区
     */
    private String area;
    /**
     * 矿点
     */
    private String minePoint;
    /**
     * 运输方式
     */
    private String transType;
    /**
     * 业务类型
     */
    private String type;
    /**
     * 是否展开明细
     */
    private String showDetails;
    /**
     * 发票状态
     */
    private Integer invoiceStatus;
    /**
     * 开票状态
     */
    private String billStatus;
}
