/*
 * Serializable holder for one notification number, with Lombok-generated accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class PayInvoiceInfoVO implements Serializable {

    private static final long serialVersionUID = 693171131242579637L;

    private String notificationNo;
}
