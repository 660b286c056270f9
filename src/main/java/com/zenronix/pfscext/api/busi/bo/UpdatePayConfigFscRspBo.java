/*
 * Response returning a pay config id and a respCode string declared in this class, beside the
 * plugin RspBaseBO fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdatePayConfigFscRspBo extends RspBaseBO {

    private static final long serialVersionUID = 4816689476475674869L;

    private String respCode;

    private Long payConfigId;
}
