package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: 微门户待办事项枚举与对应URL实体
 */
@Data
public class ToDoPageUrl implements Serializable {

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
