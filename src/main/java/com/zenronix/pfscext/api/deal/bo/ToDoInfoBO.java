/*
 * Holds one to-do entry: the item text, a count, a page URL and an untyped map of page parameters,
 * with accessors generated by Lombok's @Data.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class ToDoInfoBO implements Serializable {

    /**
     * 待办事项
     */
    private String toDoItem;

    /**
     * 数量
     */
    private Integer count;

    /**
     * 页面地址
     */
    private String pageUrl;

    /**
     * 页面地址参数
     */
    private Map pageParam;

}
