/*
 * Request carrying a single bill number. Lombok's @Data generates its accessors and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

@Data
public class RegisterReturnCancelBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 6113636698824240973L;
    private String billNo;
}
