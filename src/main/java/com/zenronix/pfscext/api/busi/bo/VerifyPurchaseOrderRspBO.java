/*
 * Carries the result of a purchase order check on top of the base response fields, with supplier
 * names joined into one string and order codes held in a set, so duplicates collapse.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;
import java.util.Set;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class VerifyPurchaseOrderRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6703247241347209575L;

    /**
     * 供应商名称拼接
     */
    private String supplierNameArr;

    /**
     * 采购单编号集合
     */
    private Set<String> purchaseOrderCodeSet;

    /**
     * 采购经理id
     */
    private List<String> purchaserIdList;

    /**
     * 采购单编号
     */
    private String purchaseNo;

    /**
     * 采购单创建人
     */
    private List<String> createLoginIdList;
}
