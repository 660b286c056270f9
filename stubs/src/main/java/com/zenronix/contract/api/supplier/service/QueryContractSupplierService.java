// Stand-in for QueryContractSupplierService of the contract centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.contract.api.supplier.service;

import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoReqBO;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoRspBO;

public interface QueryContractSupplierService {

    QueryContractSupplierInfoRspBO queryContratSupplierByEnterPurchaserId(QueryContractSupplierInfoReqBO reqBO);

    QueryContractSupplierInfoRspBO queryContratSupplierByContractId(QueryContractSupplierInfoReqBO reqBO);
}
