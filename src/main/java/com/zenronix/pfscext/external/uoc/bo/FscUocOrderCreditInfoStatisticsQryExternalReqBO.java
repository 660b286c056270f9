/*
 * Serializable Lombok request BO holding only a list of Long user ids, with getters, setters,
 * equals and hashCode generated.
 */
package com.zenronix.pfscext.external.uoc.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户授信信息查询reqBO
 */
@Data
public class FscUocOrderCreditInfoStatisticsQryExternalReqBO implements Serializable {
    private static final long serialVersionUID = 239525557402701993L;
    private List<Long> userIdList;
}
