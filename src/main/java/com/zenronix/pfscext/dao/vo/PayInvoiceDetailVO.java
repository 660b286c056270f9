/*
 * Extends PayInvoiceDetail with a notificationNo, an amt and an electronicInvoiceUrl string, and
 * callSuper adds the inherited fields to equals and hashCode.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayInvoiceDetailVO extends PayInvoiceDetail {

    private static final long serialVersionUID = 148584646007505854L;

    private String notificationNo;

    private BigDecimal amt;

    private String electronicInvoiceUrl;
}
