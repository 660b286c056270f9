/*
 * Request carrying a purchase project's id and name and a sale contact number, on top of the
 * fields PfscExtReqBaseBO supplies. Lombok generates the accessors, equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiUpdateShopContractByAccIdReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2649675199971433346L;

    /**
     * Boxed Long, so null means unset. The generated setter adds no null check.
     */
    private Long purchaseProjectId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private String saleContactNo;
}
