/*
 * Serializable credit menu configuration: menu name and centre, tab id, name and URL, item code,
 * name and URL, sort order, and authorisation type. The authorised role appears both as one String
 * and as a list.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class FscCreditMenuConfigPO implements Serializable {

    private static final long serialVersionUID = 127781334048735893L;

    private String menuName;

    private List<String> authRoleList;

    private String center;

    private String tabId;

    private String orderBy;

    private String authType;

    private String authRole;

    private String tabName;

    private String tabUrl;

    private Long id;

    private String itemCode;

    private String itemName;

    private String itemUrl;
}
