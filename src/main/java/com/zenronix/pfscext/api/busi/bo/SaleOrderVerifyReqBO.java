/*
 * Request holding a nested QueryPayPurchaseOrderInfoAwaitReqBO, two inspection id lists of
 * different element types, and a set of String flags and options, over the inherited request
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SaleOrderVerifyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5575984803090577185L;

    private String verifyFrom;

    private String isSelectOrder;

    private QueryPayPurchaseOrderInfoAwaitReqBO queryPayPurchaseOrderInfoAwaitReqBO;

    /**
     * Holds String ids, while inspectionIds below holds Long ids; the two lists are independent
     * fields.
     */
    private List<String> inspectionIdList;

    private String webRequest;

    private String groupWay;

    private String remarkWay;

    private List<Long> inspectionIds;

    /**
     * String here, whereas SaleOrderInfoRspBO declares operUnitNo as Long, so copying between them
     * needs conversion.
     */
    private String operUnitNo;

    private String autoInvoiceFlag;

    private String isApplyDriveNoti;

    private String billMakeSystem;
}
