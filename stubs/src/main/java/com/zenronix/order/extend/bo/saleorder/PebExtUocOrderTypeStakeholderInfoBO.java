// Stand-in for PebExtUocOrderTypeStakeholderInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.saleorder;

import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtUocOrderTypeStakeholderInfoBO implements Serializable {
    private static final long serialVersionUID = 935658809800490320L;

    private String purOrgId;
    private Long companyId;
    private String purPlaceOrderId;
    private String supNo;
    private String supName;
    private String busiModel;
    private String orderCategory;
}
