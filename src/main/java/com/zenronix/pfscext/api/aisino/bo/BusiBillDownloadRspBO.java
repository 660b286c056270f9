/*
 * Response that adds a text log of items that failed to download to the shared response fields.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiBillDownloadRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -4559359946764130233L;

    /**
     * 未下载成功的日志
     */
    private String failLog;

}
