/*
 * Request data carrying the rows read from an Excel import of user overdue-control config, on top
 * of the shared request base; equality includes inherited base fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigImportInfoBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 用户信息excel数据导入入参
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscUserOverdueControlConfigImportBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3560250651927659148L;

    private List<FscUserOverdueControlConfigImportInfoBO> importInfoList;
}
