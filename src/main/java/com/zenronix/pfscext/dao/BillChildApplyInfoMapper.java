package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.BillApplyChildInfo;
import com.zenronix.pfscext.dao.po.BillApplyChildInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @描述：开票申请单子单Mapper
 */
@Repository
public interface BillChildApplyInfoMapper {

    /**
     * 新增
     *
     * @param po
     * @return int
     */
    int insert(BillApplyChildInfo po);

    /**
     * 批量新增
     *
     * @param list
     * @return
     */
    int insertBatch(List<BillApplyChildInfo> list);

    /**
     * 修改
     *
     * @param po
     * @return int
     */
    int updateByPrimaryKey(BillApplyChildInfo po);

    /**
     * 删除
     *
     * @param po
     * @return int
     */
    int deleteByPrimaryKey(BillApplyChildInfo po);

    /**
     * 条件查询
     *
     * @param po
     * @return List<BillApplyChildInfo>
     */
    List<BillApplyChildInfo> selectChildList(BillApplyChildInfo po);

    /**
     * 修改状态
     *
     * @param applyNo 申请单编号
     * @return int
     */
    int updateByApplyNo(@Param("applyNo")String applyNo);

    /**
     * 分页
     *
     * @param page
     * @return
     */
    List<BillApplyChildInfo> getListPageByApplyNo(@Param("billApplyChildInfo") BillApplyChildInfo billApplyChildInfo, @Param("page") Page<Map<String, Object>> page);

    /**
     * 查询子单推送结果条数
     *
     * @param billApplyChildInfo
     * @return
     */
    BillApplyChildInfoVO getPushResultCount(BillApplyChildInfo billApplyChildInfo);
}
