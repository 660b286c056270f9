/*
 * Serializable @Data invoice return holder with a single billNo and status plus the billNos and
 * statusList lists, and the processing user, channel, project, operating unit and orderBy.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class InvoiceReturnVO implements Serializable {

    private static final long serialVersionUID = 379035228998614667L;

    private String billNo;

    private String status;

    private String processUser;

    private String invoiceReturnChannel;

    private List<String> billNos;

    /**
     * flagQueryInvoice is a Boolean, so it may be null as well as true or false.
     */
    private Boolean flagQueryInvoice;

    private String orderBy;

    private Long purchaseProjectId;

    private Long operUnitNo;

    private List<String> statusList;
}
