package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：用户逾期控制配置(FscUserOverdueControlConfig)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscUserOverdueControlConfigMapper {

    /**
    * 新增
    */
    int insert(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO);

    /**
    * 根据ID 修改数据
    */
    int updateById(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscUserOverdueControlConfigPO set, @Param("where") FscUserOverdueControlConfigPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscUserOverdueControlConfigPO getModelBy(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscUserOverdueControlConfigPO> getList(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscUserOverdueControlConfigPO> getListPage(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO, Page<FscUserOverdueControlConfigPO> page);

    /**
     * 批量新增
     * @param userOverdueControlConfigPOS
     */
    void insertBatch(List<FscUserOverdueControlConfigPO> userOverdueControlConfigPOS);

    /**
     * 根据条件查询一条
     * @param userOverdueControlConfigPO
     * @return
     */
    FscUserOverdueControlConfigPO getUserOverdueControlConfig(FscUserOverdueControlConfigPO userOverdueControlConfigPO);

    /**
     * 分页根据条件查询-查询统计信息
     * @param userOverdueControlConfigPO
     * @param page
     * @return
     */
    List<FscUserOverdueControlConfigPO> getListPageUserOverdueControlConfig(FscUserOverdueControlConfigPO userOverdueControlConfigPO, Page<FscUserOverdueControlConfigPO> page);

    /**
     * 分页根据条件查询-查询操作人名称
     * @param fscUserOverdueControlConfigPO
     * @param page
     * @return
     */
    List<FscUserOverdueControlConfigPO> getListPageConfigUserName(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO, Page<FscUserOverdueControlConfigPO> page);

    /**
     * 分页根据条件查询-查询用户名称和商户名称
     * @param fscUserOverdueControlConfigPO
     * @param page
     * @return
     */
    List<FscUserOverdueControlConfigPO> getListPageStatisticsConfigUserName(FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO, Page<FscUserOverdueControlConfigPO> page);
}
