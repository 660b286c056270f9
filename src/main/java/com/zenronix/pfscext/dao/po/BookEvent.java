/*
 * Serializable bookkeeping event: a debit/credit flag, an Integer service type and a sync flag.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 记账事件
 */
@Data
public class BookEvent implements Serializable {

    private static final long serialVersionUID = 6560312861737426219L;

    private String drCrFlag;

    private Integer serviceType;

    private String syncFlag;
}
