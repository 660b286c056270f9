/*
 * Serializable @Data holder of outstock fields: totalNo, source, companyOrg, status, applyNo, and
 * both a single outstockNo and an outstockNos list.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class OutstockInfoVO implements Serializable {

    private static final long serialVersionUID = 454637496915496711L;

    private String totalNo;

    private String source;

    private Long companyOrg;

    private String status;

    private List<String> outstockNos;

    private String applyNo;

    private String outstockNo;
}
