/*
 * Serializable Lombok request BO holding purOrgIdList, a list of strings, and busiType, a string;
 * the generated equals compares just these two fields.
 */
package com.zenronix.pfscext.external.uoc.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 外部服务请求入参
 */
@Data
public class FscUocOrderOverdueIndexStatisticsQryExternalReqBO implements Serializable {
    private static final long serialVersionUID = -4603260054431634933L;
    private List<String> purOrgIdList;

    private String busiType;

}
