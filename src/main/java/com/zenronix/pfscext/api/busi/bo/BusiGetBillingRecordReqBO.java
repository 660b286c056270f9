/*
 * Filter criteria for a paged billing-record query, as a Lombok @Data bean. Paging fields come
 * from the parent class, and every filter here is optional and unvalidated.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;

@Data
public class BusiGetBillingRecordReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -2173985138994661338L;

    private String supplierId;  //供应商编号
    private String purDeptId;   //采购部门id
    private String type;    //采购类型，(10：煤炭、20：设备类、30：物资类)
    private String documentNo;//单据编号/结算单号
    private String settlementSupplier; //结算供应商
    private String settlementSupplierCode; //结算供应商Code
    private Date creditDate;//授信到期时间
    /**
     * Lombok derives getDArriveDate and setDArriveDate from this field name.
     */
    private Date dArriveDate;//发运到货时间结束
    private Date invoiceIssuanceDate;//开票时间
    private String payType;//应付类型（预付、补付、结转）
    private String coalSupplierId;
    private String warehouseId;
    private String ctrantTypeId;
    /**
     * These range bounds are strings, not Date, so their format is left to the caller.
     */
    private String sumStartDate;
    private String sumEndDate;
    private String invoiceDate;//开票日期/付款日期
    private String materialCode;//物料编号
    private String engineerType;//工程类型
    private String commissionType;//佣金类型
    private String startDate;//开始日期
    private String endDate;//结束日期
    private String invoceCode;//发票号
    private String minePointId;//供应商更改-矿点id
    private String areaId;//供应商更改-产地id
    /**
     * The suffix 2 separates contract-change filters from the supplier-change pair above.
     */
    private String minePointId2;//合同更改-矿点id
    private String areaId2;//合同更改-产地id
    /**
     * Start bound; preparedDate2End below is its end.
     */
    private String preparedDate2St;//编制时间
    private String preparedDate2End;

}
