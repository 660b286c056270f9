/*
 * Serializable tab-state configuration: a status code, object type, tab id and tab name. It also
 * has tabIdList and statueList, which hold several tabs or statuses beside the single values.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class ConfTabStatePO implements Serializable {

    private static final long serialVersionUID = 157194482017841795L;

    private String statusCode;

    private List<String> tabIdList;

    private Integer objType;

    private String tabId;

    private String tabName;

    private List<String> statueList;
}
