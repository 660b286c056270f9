/*
 * Maps AfterSale rows through MyBatis. It covers insert, update and delete by key, list and count
 * queries filtered by an AfterSaleVO, and lookups by notification number or by a list of
 * inspection ids. Each method runs the mapped statement with the same name.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.vo.AfterSaleVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AfterSaleMapper {
    int deleteByPrimaryKey(Long id);

    int insert(AfterSale record);

    int insertSelective(AfterSale record);

    AfterSale selectByPrimaryKey(Long id);

    List<AfterSale> selectList(AfterSaleVO record);
    int selectCount(AfterSaleVO record);

    int updateByPrimaryKeySelective(AfterSale record);

    int updateByPrimaryKey(AfterSale record);

    int updateProcessStatus(AfterSaleVO record);

    /**
     * Returns a single row: null when nothing matches, and MyBatis throws TooManyResultsException
     * when several rows share the number.
     */
    AfterSale selectAfterByNotificationNo(String notificationNo);
    int selectAfterCount(AfterSaleVO record);

    /**
     * 操作类型：查询
     * 功能描述: 根据inspectionId查询售后单id
     * 参数说明：inspectionIds - 客户签收单id列表
     *
     * @return java.util.List<java.lang.Long>
     */
    List<Long> selectListByInspectionId(@Param("inspectionIds") List<Long> inspectionIds);

    AfterSale select(AfterSale afterSale);
}
