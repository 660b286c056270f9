/*
 * Declares MyBatis access to PayableDetailChange records: inserting one, and reading them as a
 * full list or a paged, ordered list.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.PayableDetailChange;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description:付款信息变更表DAO
 */
@Repository
public interface PayableDetailChangeMapper{
    int insert(PayableDetailChange payableDetailChange);


    List<PayableDetailChange> getList(PayableDetailChange payableDetailChange);

    /**
     * Every argument is annotated, so the filter fields are read as payableDetailChange.<field>.
     */
    List<PayableDetailChange> getListPage( @Param("payableDetailChange") PayableDetailChange payableDetailChange, @Param("page") Page<Map<String,Object>> page, @Param("orderBy") String orderBy);

}
