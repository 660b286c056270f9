/*
 * Serializable @Data holder of operUnitNo, busiModel, purchaseNo, userId, the activityIds list, a
 * single billStatus and a billStatusSet list, purchaserIdJson and orderBy.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class BillApplyInfoTabVO implements Serializable {

    private static final long serialVersionUID = 533536954940314719L;

    private Long operUnitNo;

    private String busiModel;

    private String orderBy;

    private Long purchaseNo;

    private String purchaserIdJson;

    private List<String> billStatusSet;

    private String billStatus;

    private List<Long> activityIds;

    private Long userId;
}
