// Stand-in for QueryContractSupplierInfoRspBO of the contract centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.contract.api.supplier.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryContractSupplierInfoRspBO implements Serializable {
    private static final long serialVersionUID = 775354642111212207L;

    private String code;
    private Long contractId;
    private String contractCode;
}
