// Plain stand-in bean for QueryContractSupplierService of the contract centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.contract.api.supplier.service;

import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoReqBO;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoRspBO;
import org.springframework.stereotype.Service;

@Service
public class QueryContractSupplierServiceStub implements QueryContractSupplierService {

    @Override
    public QueryContractSupplierInfoRspBO queryContratSupplierByEnterPurchaserId(QueryContractSupplierInfoReqBO reqBO) {
        QueryContractSupplierInfoRspBO rsp = new QueryContractSupplierInfoRspBO();
        rsp.setCode("0000");
        return rsp;
    }

    @Override
    public QueryContractSupplierInfoRspBO queryContratSupplierByContractId(QueryContractSupplierInfoReqBO reqBO) {
        QueryContractSupplierInfoRspBO rsp = new QueryContractSupplierInfoRspBO();
        rsp.setCode("0000");
        return rsp;
    }
}
