package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscPayConfigChannelMapper {
    /**
    * <p>新增</p>
    * @param fscPayConfigChannel 传入参数
    * @return 影响行树
    */
    int insert(FscPayConfigChannelPO fscPayConfigChannel);

    /**
    * <p>根据条件删除</p>
    * @param fscPayConfigChannel 传入参数
    * @return 影响行树
    */
    int deleteBy(FscPayConfigChannelPO fscPayConfigChannel);

    /**
     * <p>根据主键id更新</p>
     * @param fscPayConfigChannel 传入参数
     * @return 影响行树
     */
    int updateById(FscPayConfigChannelPO fscPayConfigChannel);

    /**
     * <p>根据条件更新</p>
     *
     *  @param set 更新条件设置
     *  @param where 同入参
     * @return 影响行树
     */
    int updateBy(@Param("set") FscPayConfigChannelPO set,@Param("where") FscPayConfigChannelPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscPayConfigChannel 传入参数
    * @return 记录数
    */
    int getCheckBy(FscPayConfigChannelPO fscPayConfigChannel);

    /**
    * <p>根据条件查询</p>
    * @param fscPayConfigChannel 传入参数
    * @return 单个对象
    */
    FscPayConfigChannelPO getModelBy(FscPayConfigChannelPO fscPayConfigChannel);

    /**
    * <p>根据条件查询</p>
    * @param fscPayConfigChannel 传入参数
    * @return 对象集合
    */
    List<FscPayConfigChannelPO> getList(FscPayConfigChannelPO fscPayConfigChannel);

    /**
    * <p>根据条件查询</p>
    * @param fscPayConfigChannel 传入参数
    * @return 对象集合
    */
    List<FscPayConfigChannelPO> getListPage(FscPayConfigChannelPO fscPayConfigChannel, Page<FscPayConfigChannelPO> page);

    /**
    * 批量新增
    * @param fscPayConfigChannelList 传入参数
    */
    void insertBatch(List<FscPayConfigChannelPO> fscPayConfigChannelList);
}
