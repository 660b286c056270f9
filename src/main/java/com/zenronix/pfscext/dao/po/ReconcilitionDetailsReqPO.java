/*
 * Serializable query bean carrying a reconciliation code and two status values as criteria, with
 * Lombok accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 对账明细查询对象
 */
@Data
public class ReconcilitionDetailsReqPO implements Serializable {

    private static final long serialVersionUID = -1465861072338381855L;

    private String reconciliationCode;

    private String orderStatus2;

    private String reconciliationStatus;
}
