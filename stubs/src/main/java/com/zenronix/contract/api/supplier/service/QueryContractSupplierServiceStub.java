// Plain stand-in bean for QueryContractSupplierService of the contract centre API, which no registry serves: a
// supplier's contract (asked by enterPurchaserId, the supplier's id N, for any categoryType) is numbered by the
// supplier: contract id N, code "HTN"; the contract asked for by contractId N answers the same code "HTN". A request
// without the id answers the success code and no contract.
package com.zenronix.contract.api.supplier.service;

import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoReqBO;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoRspBO;
import org.springframework.stereotype.Service;

@Service
public class QueryContractSupplierServiceStub implements QueryContractSupplierService {

    private static QueryContractSupplierInfoRspBO contract(Long contractId) {
        QueryContractSupplierInfoRspBO rsp = new QueryContractSupplierInfoRspBO();
        rsp.setCode("0000");
        if (contractId != null) {
            rsp.setContractId(contractId);
            rsp.setContractCode("HT" + contractId);
        }
        return rsp;
    }

    @Override
    public QueryContractSupplierInfoRspBO queryContratSupplierByEnterPurchaserId(QueryContractSupplierInfoReqBO reqBO) {
        return contract(reqBO.getEnterPurchaserId());
    }

    @Override
    public QueryContractSupplierInfoRspBO queryContratSupplierByContractId(QueryContractSupplierInfoReqBO reqBO) {
        return contract(reqBO.getContractId());
    }
}
