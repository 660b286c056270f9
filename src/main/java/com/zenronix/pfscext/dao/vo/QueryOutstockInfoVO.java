/*
 * Serializable query parameters for outstock records: one or many outstock numbers, company org,
 * purchase project, source and an orderBy string.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class QueryOutstockInfoVO implements Serializable {

    private static final long serialVersionUID = 457427741965785954L;

    private String orderBy;

    private List<String> outstockNoList;

    private Long companyOrg;

    private String outstockNo;

    private Long purchaseProjectId;

    private String source;
}
