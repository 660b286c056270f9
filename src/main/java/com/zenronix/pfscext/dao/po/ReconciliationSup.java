/*
 * Serializable bean holding a reconciliation date, version number, supplier name and user name,
 * via Lombok @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class ReconciliationSup implements Serializable {

    private static final long serialVersionUID = 991579462958756090L;

    private Date reconciliationDate;

    private Integer versionNo;

    private String supplierName;

    private String userName;
}
