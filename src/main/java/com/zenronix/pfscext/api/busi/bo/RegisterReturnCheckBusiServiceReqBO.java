/*
 * Request holding one notification number, with accessors and toString generated by Lombok.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

/**
 * 备注：登记退货申请-校验
 */
@Data
public class RegisterReturnCheckBusiServiceReqBO extends PfscExtReqBaseBO {
    private String notificationNo;
}
