package com.zenronix.pfscext.enums;

/**
 * 字典枚举基础接口：枚举按组名、代码、描述对应字典表中的一条记录
 */
public interface BaseEnums {

    /**
     * 字典组名（字典表中的父编码）
     *
     * @return 组名
     */
    String getGroupName();

    /**
     * 代码（字符串形式）
     *
     * @return 代码
     */
    String getCodeAsString();

    /**
     * 描述
     *
     * @return 描述
     */
    String getDescr();
}
