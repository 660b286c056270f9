/*
 * Asks for the cancel requests tied to one source number, which is the application notification
 * number.
 */
package com.zenronix.pfscext.api.notify.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class QueryCancelApplyInfoReqBO extends PfscExtReqBaseBO {
    /**
     * 来源单号，即申请通知单号
     */
    private String notificationNo;
}
