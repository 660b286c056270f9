/*
 * Response returning one pay config detail id; it extends the plugin RspBaseBO, and equals
 * includes that base's fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.ohaotian.plugin.base.bo.RspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UpdatePayConfigDetailFscRspBo extends RspBaseBO {

    private static final long serialVersionUID = -6896655623222541184L;

    private Long payConfigDetailId;
}
