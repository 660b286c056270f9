/*
 * Serializable bean for one payment-check record: status, channel and method codes each beside a
 * display name, order ids, merchant, fee and pay time.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;
import java.io.Serializable;
import lombok.Data;

@Data
public class PayCheckDataPO implements Serializable {

    private static final long serialVersionUID = 199108023958970598L;

    /**
     * A Long, not a Date like payTime, so any date meaning comes from whoever fills it.
     */
    private Long billDate;

    private String payStatus;

    private String payStatusName;

    private String transId;

    private String outOrderId;

    private String refundOutOrderId;

    private String payFee;

    private String payChannel;

    private String payChannelName;

    private String payMethod;

    private String payMethodName;

    private String orderType;

    private String merchantId;

    private String merchantName;

    private Date payTime;
}
