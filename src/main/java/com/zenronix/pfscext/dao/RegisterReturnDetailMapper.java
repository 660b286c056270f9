/*
 * Repository interface for register-return detail rows, covering single and batch inserts, full or
 * selective updates, lookups by register id or by a matching record, and a paged, ordered listing.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryListBusiReqBO;
import com.zenronix.pfscext.dao.po.RegisterReturnDetailPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RegisterReturnDetailMapper {

    int insert(RegisterReturnDetailPO record);
    int insertBatch(List<RegisterReturnDetailPO> record);

    /**
     * Returns a list rather than one row, so a single registerId may yield several detail rows.
     */
    List<RegisterReturnDetailPO> selectByPrimaryKey(String registerId);

    int updateByPrimaryKeySelective(RegisterReturnDetailPO record);

    int updateByPrimaryKey(RegisterReturnDetailPO record);

    List<RegisterReturnDetailPO> getListPage(@Param("reqBO") RegisterReturnQryListBusiReqBO reqpo, @Param("page") Page<Map<String, Object>> page, @Param("orderBy") String orderBy);

    RegisterReturnDetailPO select(RegisterReturnDetailPO detailPO);
}
