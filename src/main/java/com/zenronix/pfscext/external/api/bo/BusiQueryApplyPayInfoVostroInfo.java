/*
 * Serializable Lombok holder for one vostro_info entry of BusiQueryApplyPayInfoRspBo; all five
 * values, time and amount included, are Strings, so any numeric or date use needs parsing.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BusiQueryApplyPayInfoVostroInfo implements Serializable {
    /*周转类型。1：周转，2非周转*/
    private String vostro_type;
    /*账户名称*/
    private String account_name;
    /*账号*/
    private String account_no;
    /*用款时间*/
    private String vostro_time;
    /*用款金额*/
    private String vostro_amount;
}
