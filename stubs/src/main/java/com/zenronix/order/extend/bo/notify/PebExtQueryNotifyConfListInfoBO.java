// Stand-in for PebExtQueryNotifyConfListInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.notify;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class PebExtQueryNotifyConfListInfoBO implements Serializable {
    private static final long serialVersionUID = 1083988843478700073L;

    private Long id;
    private String notifyName;
    private String notifyTypeStr;
    private Integer notifyBusiness;
    private Integer orderType;
    private Integer dealTime;
    private String content;
    private List<String> notifyWayList;
    private List<String> receiveRoleList;
    private String receiveRoleListStr;
}
