/*
 * Serializable @Data holder of a single billNo, so equality depends only on it.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DzcsInvoiceReturnDetailVO implements Serializable {

    private static final long serialVersionUID = 978795013571945853L;

    private String billNo;
}
