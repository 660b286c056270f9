/*
 * ApplyPayInfoPO plus a list of pay statuses, as a serializable Lombok bean.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ApplyPayInfoPayStatusPO extends ApplyPayInfoPO implements Serializable {
    private static final long serialVersionUID = -1635027349972906388L;
    /** 支付状态列表 */
    private List<String> payStatusList;

}
