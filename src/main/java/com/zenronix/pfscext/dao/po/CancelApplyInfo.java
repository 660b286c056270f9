/*
 * Serializable cancellation-application record linked to an application by applyNo, with its own
 * number, date, id, type, status and name fields.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class CancelApplyInfo implements Serializable {

    private static final long serialVersionUID = 143577344376232506L;

    private String qxApplyNo;

    private String applyNo;

    private Date qxApplyDate;

    private Long qxApplyId;

    private String qxApplyType;

    private String qxApplyStatus;

    private String qxApplyName;
}
