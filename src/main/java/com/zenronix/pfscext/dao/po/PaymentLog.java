/*
 * Serializable bean recording a service name with its request and response JSON text and creation
 * date.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class PaymentLog implements Serializable {

    private static final long serialVersionUID = 246929112294398155L;

    private String serviceName;

    private String reqJson;

    private String rspJson;

    private Date createDate;
}
