/*
 * Carries a list of purchase storage records plus a total record count, on top of the fields
 * inherited from the ERP response base.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.external.esb.bo.base.BaseErpRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * callSuper = false makes equals and hashCode ignore inherited fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscPurchaseStorageRspBO extends BaseErpRspBO {
    private static final long serialVersionUID = -6063017050198530079L;

    /**
     * 采购入库信息列表
     **/
    private List<FscPurchaseStorageInfoBO> infoList;

    /**
     * 总条数
     **/
    private Integer recordsTotal;
}
