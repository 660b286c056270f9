// Stand-in for the maker's base response object (not served by any registry): written from its
// callers in this project, which set code "0000" and a message on success.
package com.ohaotian.plugin.base.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 响应编码 */
    private String code;
    /** 响应描述 */
    private String message;
}
