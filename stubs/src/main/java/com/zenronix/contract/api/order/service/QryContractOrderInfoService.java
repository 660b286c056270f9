// Stand-in for QryContractOrderInfoService of the contract centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.contract.api.order.service;

public interface QryContractOrderInfoService {
}
