/*
 * Request that carries only a notification number for a return registration query.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

@Data
public class RegisterReturnQueryBusiReqBO {

    /**
     *结算单ID
     */
    private String notificationNo;
}
