package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.AfterSaleDetail;
import com.zenronix.pfscext.dao.vo.AfterSaleDetailVO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 售后协同单明细 接口层
 */
@Repository
public interface AfterSaleDetailMapper {

    /**
     * 插入
     *
     * @param record
     * @return
     */
    int insert(AfterSaleDetail record);

    /**
     * 插入
     *
     * @param record
     * @return
     */
    int insertSelective(AfterSaleDetail record);

    /**
     * 根据条件查询售后协同单明细
     *
     * @param afterSaleDetailVO
     * @return
     */
    List<AfterSaleDetail> selectList(AfterSaleDetailVO afterSaleDetailVO);
}
