/*
 * Adds entryDate to the fields of BillNotificationInfo. Its equals and hashCode call the
 * superclass's versions first, so inherited state also counts.
 */
package com.zenronix.pfscext.api.busi.vo;

import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class NotificationInvoiceVO extends BillNotificationInfo implements Serializable {

    private static final long serialVersionUID = 387609621446984354L;

    private Date entryDate;
}
