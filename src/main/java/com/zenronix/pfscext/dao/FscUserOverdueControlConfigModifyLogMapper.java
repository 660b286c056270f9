package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigModifyLogPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
*  数据：用户逾期控制配置变更记录(FscUserOverdueControlConfigModifyLog)表数据库访问层
*
*/
@Mapper
@Repository
public interface FscUserOverdueControlConfigModifyLogMapper {

    /**
    * 新增
    */
    int insert(FscUserOverdueControlConfigModifyLogPO fscUserOverdueControlConfigModifyLogPO);

    /**
    * 根据条件 删除数据
    */
    int deleteBy(FscUserOverdueControlConfigModifyLogPO fscUserOverdueControlConfigModifyLogPO);

    /**
    * 根据ID 修改数据
    */
    @Deprecated
    int updateById(FscUserOverdueControlConfigModifyLogPO fscUserOverdueControlConfigModifyLogPO);

    /**
    * 根据条件 修改数据
    */
    int updateBy(@Param("set") FscUserOverdueControlConfigModifyLogPO set, @Param("where") FscUserOverdueControlConfigModifyLogPO where);

    /**
    * 根据条件 查询数据总数
    */
    int getCheckBy(FscUserOverdueControlConfigModifyLogPO fscUserOverdueControlConfigModifyLogPO);
    
    /**
    * 根据条件 查询一条数据
    */
    FscUserOverdueControlConfigModifyLogPO getModelBy(FscUserOverdueControlConfigModifyLogPO fscUserOverdueControlConfigModifyLogPO);

    /**
    * 根据条件 查询数据列表
    */
    List<FscUserOverdueControlConfigModifyLogPO> getList(FscUserOverdueControlConfigModifyLogPO fscUserOverdueControlConfigModifyLogPO);

    /**
    * 根据条件 查询数据列表-分页
    */
    List<FscUserOverdueControlConfigModifyLogPO> getListPage(FscUserOverdueControlConfigModifyLogPO fscUserOverdueControlConfigModifyLogPO, Page<FscUserOverdueControlConfigModifyLogPO> page);

    /**
     * 批量新增
     * @param userOverdueControlConfigModifyLogPOS
     */
    void insertBatch(List<FscUserOverdueControlConfigModifyLogPO> userOverdueControlConfigModifyLogPOS);

}
