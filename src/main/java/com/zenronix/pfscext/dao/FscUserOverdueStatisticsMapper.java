package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscUserOverdueStatisticsPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：逾期情况统计表(FscUserOverdueStatistics)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscUserOverdueStatisticsMapper {

    /**
    * 新增
    */
    int insert(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO);

    /**
    * 根据ID 修改数据
    */
    int updateById(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscUserOverdueStatisticsPO set, @Param("where") FscUserOverdueStatisticsPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscUserOverdueStatisticsPO getModelBy(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscUserOverdueStatisticsPO> getList(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscUserOverdueStatisticsPO> getListPage(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO, Page<FscUserOverdueStatisticsPO> page);

    /**
     * 批量新增
     * @param userOverdueStatisticsPOS
     */
    void insertBatch(List<FscUserOverdueStatisticsPO> userOverdueStatisticsPOS);

    /**
     * 根据条件查询剩余包含的ConfigId-查询用户统计表中历史的已经被剔除掉的数据
     * @param fscUserOverdueStatisticsPO
     * @return
     */
    List<Long> getListConfigUserId(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO);

    /**
     * 根据条件查询剩余包含的ConfigId-查询用户统计表中历史的已经被剔除掉的数据-分页
     * @param fscUserOverdueStatisticsPO
     * @return
     */
    List<Long> getListPageConfigUserId(FscUserOverdueStatisticsPO fscUserOverdueStatisticsPO,Page<FscUserOverdueStatisticsPO> page);
}
