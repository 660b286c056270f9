/*
 * Declares an interface with no methods, so implementing it adds no operations.
 */
package com.zenronix.pfscext.api.busi;

public interface FscDealServiceFeeBillConfirmServic {
}
