/*
 * Serializable income-calculation request that names a bill number and the creating user.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 收入计算
 */
@Data
public class IncomeCalc implements Serializable {

    private static final long serialVersionUID = 7286799593549278995L;

    private String billNo;

    private Long createUser;
}
