package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.ToDoDetail;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ToDoDetailMapper {

    /**
     * 查询待办详情
     */
    List<ToDoDetail> getListByCondition(ToDoDetail bo);
}
