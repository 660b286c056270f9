// Stand-in for the member centre extension's (umcext) response (not served by any
// registry): only the members that this project's callers use.
package com.zenronix.umcext.bo.base;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UmcRspPageBO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 响应编码 */
    private String respCode;

    /** 响应描述 */
    private String respDesc;

    private List<T> rows;

    /** 总页数 */
    private Integer total;

    /** 总记录数 */
    private Integer recordsTotal;

    /** 当前页 */
    private Integer pageNo;
}
