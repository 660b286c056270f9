/*
 * Serializable request holding one bill-period timestamp; Lombok @Data generates its accessors.
 */
package com.zenronix.pfscext.api.trade.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayCheckBillReqBO implements Serializable {

    /**
     * 版本号
     */
    private static final long serialVersionUID = -8169599671376747678L;
    /**
     * 对账单账期 (时间戳)
     */
    private Long billDate;

}
