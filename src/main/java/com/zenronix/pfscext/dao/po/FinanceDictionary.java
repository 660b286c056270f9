/*
 * Serializable finance-dictionary entry: a code and value scoped to an operating unit number.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 财务字典
 */
@Data
public class FinanceDictionary implements Serializable {

    private static final long serialVersionUID = -8815393910841445218L;

    private String code;

    private Long operUnitNo;

    private String value;
}
