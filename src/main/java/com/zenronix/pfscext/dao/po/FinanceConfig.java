/*
 * Serializable finance configuration tied to an operating unit and source: bill name and type, a
 * process id, the unit name in two forms, and yhdm.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 财务配置
 */
@Data
public class FinanceConfig implements Serializable {

    private static final long serialVersionUID = 312230328745328439L;

    private String billName;

    private String processId;

    private String unitName;

    private String unitNameNormal;

    private String yhdm;

    private String billType;

    private Long operUnitNo;

    private String source;
}
