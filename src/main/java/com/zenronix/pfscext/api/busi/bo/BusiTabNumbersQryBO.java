/*
 * One tab in a tab-bar count query, holding the tab's id, its display name and the number counted
 * for it.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description:查询tabs标签栏数量接口入参对象
 */
@Data
public class BusiTabNumbersQryBO implements Serializable {

    private static final long serialVersionUID = -8898033595734262139L;
    /**标签栏id*/
    private String tabId;
    /**标签栏名称*/
    private String tabName;
    /**标签栏计数数量*/
    private Integer tabsCount;
}
