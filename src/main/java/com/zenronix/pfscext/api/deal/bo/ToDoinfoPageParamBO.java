/*
 * Holds the page parameters for a to-do link: a tab id, a tab-id list kept as one string, a query
 * flag and a reconciliation status.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ToDoinfoPageParamBO implements Serializable {

    private static final long serialVersionUID = 8364335438175368321L;
    /**
     * tab标签
     */
    private String tabId;
    /**
     * tab标签
     */
    private String tabIdList;

    /**
     * 查询标签
     */
    private Integer qryFlag;

    /**
     * 对账状态
     */
    private String reconciliationStatus;

}
