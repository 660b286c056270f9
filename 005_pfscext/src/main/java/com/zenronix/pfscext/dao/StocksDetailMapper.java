/*
 * MyBatis mapper for stock detail rows keyed by a Long id. It offers keyed CRUD, an update of
 * remaining quantity driven by a StocksDetailVO, and a lookup by inspection id and item number.
 * Each method binds to the same-named statement, and writes return affected row counts.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.StocksDetailVO;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 库存明细表的Mapper文件
 */
@Repository
public interface StocksDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(StocksDetail record);

    int insertSelective(StocksDetail record);

    StocksDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(StocksDetail record);

    int updateByPrimaryKey(StocksDetail record);

    /**
     * 更新剩余未收票数量
     * @param stocksDetailVO
     * @return
     */
    int updateRemainQuantity(StocksDetailVO stocksDetailVO);

    /**
     * 根据单号编号和商品编号查库存明细数据
     * @param inspectionId 单号编号
     * @param itemNo 商品编号
     * @return
     */
    StocksDetail selectByConditions(@Param("inspectionId") Long inspectionId,
                                    @Param("itemNo") Long itemNo);
}
