// Plain stand-in bean for UocPebUpdatePayStatusAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.pec.ability.pay;

import org.springframework.stereotype.Service;

@Service
public class UocPebUpdatePayStatusAbilityServiceStub implements UocPebUpdatePayStatusAbilityService {
}
