package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.BillNotificationImportInfo;
import com.zenronix.pfscext.dao.vo.BillNotificationImportInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 开票计划导入 持久层接口
 *
 */
@Repository
public interface BillNotificationImportInfoMapper {

    /**
     * del all
     *
     * @return
     */
    int deleteAll();

    /**
     * 批量新增
     *
     * @param list
     */
    void insertBatch(List<BillNotificationImportInfo> list);

    /**
     * 查询导入的开票计划
     *
     * @param vo
     * @return
     */
    List<BillNotificationImportInfo> selectForPage(BillNotificationImportInfoVO vo,@Param("page")Page<Map<String,Object>> page);
}
