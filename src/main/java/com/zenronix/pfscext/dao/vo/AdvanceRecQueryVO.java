/*
 * Serializable @Data holder of four values, orderBy, orgId, jiaoylsh and accountId, all of which
 * take part in equals.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import lombok.Data;

@Data
public class AdvanceRecQueryVO implements Serializable {

    private static final long serialVersionUID = 271972589370630249L;

    private String orderBy;

    private Long orgId;

    private String jiaoylsh;

    private Long accountId;
}
