/*
 * Serializable row naming one sale order by inspection id and code, with its name and supplier
 * name; it inherits no base fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class SaleOrderDetailInfoRspBO implements Serializable {

    private static final long serialVersionUID = 541450771947601534L;

    private Long inspectionId;

    private String saleOrderCode;

    /**
     * 销售单名称
     */
    private String saleOrderName;

    /**
     * 供应商名称
     */
    private String supplierName;
}
