/*
 * Request to delete one payment application by its id, with an operation type, plus base request
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiDeletePaymentApplyInfoReqBO extends PfscExtReqBaseBO {

    private String paymentApplyId;

    //操作类型
    private String operationType;

}
