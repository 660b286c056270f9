package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.CountTabVO;
import com.zenronix.pfscext.dao.po.FscApplyPayInfoExtendPO;
import com.zenronix.pfscext.dao.po.FscApplyPayInfoPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscApplyPayInfoMapper {
    /**
    * <p>新增</p>
    * @param fscApplyPayInfo 传入参数
    * @return 影响行树
    */
    int insert(FscApplyPayInfoPO fscApplyPayInfo);

    /**
    * <p>根据条件删除</p>
    * @param fscApplyPayInfo 传入参数
    * @return 影响行树
    */
    int deleteBy(FscApplyPayInfoPO fscApplyPayInfo);

    /**
     * <p>根据主键id更新</p>
     * @param fscApplyPayInfo 传入参数
     * @return 影响行树
     */
    int updateById(FscApplyPayInfoPO fscApplyPayInfo);

    /**
    * <p>根据条件更新</p>
    *
    * @param set 更新参数和值
    * @param where where条件
    * @return 影响行树
    */
    int updateBy(@Param("set") FscApplyPayInfoPO set,@Param("where") FscApplyPayInfoPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscApplyPayInfo 传入参数
    * @return 记录数
    */
    int getCheckBy(FscApplyPayInfoPO fscApplyPayInfo);

    /**
    * <p>根据条件查询</p>
    * @param fscApplyPayInfo 传入参数
    * @return 单个对象
    */
    FscApplyPayInfoPO getModelBy(FscApplyPayInfoPO fscApplyPayInfo);

    /**
    * <p>根据条件查询</p>
    * @param fscApplyPayInfo 传入参数
    * @return 对象集合
    */
    List<FscApplyPayInfoPO> getList(FscApplyPayInfoPO fscApplyPayInfo);

    /**
    * <p>根据条件查询</p>
    * @param fscApplyPayInfo 传入参数
    * @return 对象集合
    */
    List<FscApplyPayInfoPO> getListPage(FscApplyPayInfoPO fscApplyPayInfo, Page<FscApplyPayInfoPO> page);

    /**
    * 批量新增
    * @param fscApplyPayInfoList 传入参数
    */
    void insertBatch(List<FscApplyPayInfoPO> fscApplyPayInfoList);

    /**
     * Filters with the extended PO and returns extended rows, while the page object is typed to
     * the base PO.
     */
    List<FscApplyPayInfoExtendPO> getListPagePayableList(FscApplyPayInfoExtendPO fscApplyPayInfoExtend, Page<FscApplyPayInfoPO> page);

    /**
     * Takes the same extended filter as the payable list, without a page, and returns one count
     * per tab.
     */
    List<CountTabVO> getListPagePayableListTabCount(FscApplyPayInfoExtendPO fscApplyPayInfoExtend);

}
