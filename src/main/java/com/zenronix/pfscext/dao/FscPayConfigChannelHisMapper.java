package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelHisPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscPayConfigChannelHisMapper {
    /**
    * <p>新增</p>
    * @param fscPayConfigChannelHis 传入参数
    * @return 影响行树
    */
    int insert(FscPayConfigChannelHisPO fscPayConfigChannelHis);

    /** <p>根据条件删除</p>
    * @param fscPayConfigChannelHis 传入参数
    * @return 影响行树
    */
    int deleteBy(FscPayConfigChannelHisPO fscPayConfigChannelHis);

    /**
     * <p>根据主键id更新</p>
     * <em>该接口已经废弃</em>
     * @param fscPayConfigChannelHis 传入参数
     * @return 影响行树
     */
    @Deprecated
    int updateById(FscPayConfigChannelHisPO fscPayConfigChannelHis);

    /**
     * <p>根据条件更新</p>
     *  @param set 更新设置值
     * @param where 同入参
     * @return 影响行树
     */
    int updateBy(@Param("set") FscPayConfigChannelHisPO set,@Param("where") FscPayConfigChannelHisPO where);

    /**<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscPayConfigChannelHis 传入参数
    * @return 记录数
    */
    int getCheckBy(FscPayConfigChannelHisPO fscPayConfigChannelHis);

    /**<p>根据条件查询</p>
    * @param fscPayConfigChannelHis 传入参数
    * @return 单个对象
    */
    FscPayConfigChannelHisPO getModelBy(FscPayConfigChannelHisPO fscPayConfigChannelHis);

    /**<p>根据条件查询</p>
    * @param fscPayConfigChannelHis 传入参数
    * @return 对象集合
    */
    List<FscPayConfigChannelHisPO> getList(FscPayConfigChannelHisPO fscPayConfigChannelHis);

    /**<p>根据条件查询</p>
    * @param fscPayConfigChannelHis 传入参数
    * @return 对象集合
    */
    List<FscPayConfigChannelHisPO> getListPage(FscPayConfigChannelHisPO fscPayConfigChannelHis, Page<FscPayConfigChannelHisPO> page);

    /**
    * 批量新增
    * @param fscPayConfigChannelHisList 传入参数
    */
    void insertBatch(List<FscPayConfigChannelHisPO> fscPayConfigChannelHisList);
}
