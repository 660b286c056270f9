// Stand-in for UocPebUpdatePayStatusAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.pay;

public interface UocPebUpdatePayStatusAbilityService {
}
