/*
 * Provides MyBatis access to outstock total records keyed by a String id, with a single-record
 * lookup and two paged lists driven by an OutstockTotalVO. The two paged queries take identical
 * named parameters and differ only in result type. getListPage returns OutstockTotal rows and
 * getListPageExt returns OutstockTotalVO rows.
 */
package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.OutstockTotal;
import com.zenronix.pfscext.dao.vo.OutstockTotalVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OutstockTotalMapper{



    int deleteByPrimaryKey(String id);

    int insert(OutstockTotal outstockTotal);

    int insertSelective(OutstockTotal outstockTotal);

    OutstockTotal selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(OutstockTotal outstockTotal);

    int updateByPrimaryKey(OutstockTotal outstockTotal);


    /**
     * The VO is bound as outstockTotalVO and the page as page, and the mapped SQL must use those
     * names. Unlike OutstockDetailMapper.getListPage, no orderBy is passed.
     */
    List<OutstockTotal> getListPage(@Param("outstockTotalVO") OutstockTotalVO outstockTotalVO,
                                   @Param("page") Page<Map<String, Object>> page);

    /**
     * 根据条件查询实物出库汇总单表
     * @param outstockTotalVO
     * @return
     */
    OutstockTotal selectSelective(OutstockTotalVO outstockTotalVO);




    //----------------------------------
    // 自定义查询
    //----------------------------------


    /**
     * 分页查询列表
     * @param outstockTotalVO 查询条件
     * @param page 分页
     * @return 返回列表
     */
    List<OutstockTotalVO> getListPageExt(@Param("outstockTotalVO") OutstockTotalVO outstockTotalVO,
                                         @Param("page") Page<Map<String, Object>> page);




}
