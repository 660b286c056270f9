// Plain stand-in bean for QryContractOrderInfoService of the contract centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.contract.api.order.service;

import org.springframework.stereotype.Service;

@Service
public class QryContractOrderInfoServiceStub implements QryContractOrderInfoService {
}
