// Stand-in for the maker's base request object (not served by any registry): written from its
// callers in this project. Requests that extend it carry the calling user's id and name.
package com.ohaotian.plugin.base.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReqInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private Long userId;
    /** 用户名称 */
    private String name;
}
