/*
 * MyBatis mapper for return registration records: insert, lookup by bill number, status update and
 * a paged list.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryListBusiReqBO;
import com.zenronix.pfscext.dao.po.RegisterReturnPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 退货登记
 */
@Repository
public interface RegisterReturnMapper {

    int insert(RegisterReturnPO record);

    RegisterReturnPO selectByPrimaryKey(String billNo);

    /**
     * 更新退货登记状态
     */
    int updateReturnStatus(RegisterReturnPO record);

    /**
     * Criteria, page and sort text are bound as reqBO, page and orderBy, the names the statement
     * must use.
     */
    List<RegisterReturnPO> getListPage(@Param("reqBO") RegisterReturnQryListBusiReqBO reqBO, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);
}
