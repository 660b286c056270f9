// Stand-in for QueryContractSupplierInfoReqBO of the contract centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.contract.api.supplier.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryContractSupplierInfoReqBO implements Serializable {
    private static final long serialVersionUID = 11776125708480374L;

    private Long enterPurchaserId;
    private Integer categoryType;
    private Long contractId;
}
