/*
 * Has no fields, so the Lombok-generated equals treats every instance as equal.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * ERP原始单据日志
 */
@Data
public class OriginalDocumentFromErpLogPO implements Serializable {

    private static final long serialVersionUID = 1073515712160501067L;

}
