/*
 * Plain serializable bean carrying a pay-config log detail record: its log ids, old and new
 * history ids, changed fields and creator, plus time bounds and an ordering string.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field here.
 */
@Data
public class FscPayConfigLogDetailPO implements Serializable {

    private static final long serialVersionUID = -971128269135457850L;

    private Long payLogDetailId;

    private Long payLogId;

    private String payLogFlag;

    private String payConfigType;

    private Long payConfigHisOldId;

    private Long payConfigHisNewId;

    private String changeFieldCollection;

    private Date createTime;

    private Date createTimeStart;

    private Date createTimeEnd;

    private Long createUserId;

    private String createUserName;

    private String orderBy;
}
