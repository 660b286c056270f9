/*
 * Serializable @Data holder of an applyNo, a payableNo and an orderBy string.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class ApplyDetailVO implements Serializable {

    private static final long serialVersionUID = 610583545012366901L;

    private String applyNo;

    private String orderBy;

    private String payableNo;
}
