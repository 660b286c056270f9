package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: 微门户工作台细项配置表对象
 */
@Data
public class ToDoDetail implements Serializable {
    /**
     * 待办Id
     */
    private Long toDoId;
    /**
     * 业务单元类别
     */
    private String unitCategory;
    /**
     * 角色权限
     */
    private String roleAuth;
    /**
     * 角色名称
     */
    private String roleName;
    /**
     * 微门户待办事项枚举
     */
    private String toDoItem;
    /**
     * 对应的待处理页面URL
     */
    private String pageUrl;
    /**
     * 待处理页面URL中携带的参数
     */
    private String pageParam;
}
