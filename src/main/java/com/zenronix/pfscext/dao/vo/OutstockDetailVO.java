/*
 * Serializable @Data holder of three values for one outstock line: outstockNo, inspectionId and
 * itemNo.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class OutstockDetailVO implements Serializable {

    private static final long serialVersionUID = 534951244549156888L;

    private String outstockNo;

    private Long inspectionId;

    private Long itemNo;
}
