/*
 * Handles cancel-apply records through MyBatis: queries driven by a parameter map, lookups by a
 * list of notification numbers, one update that takes a BO, and one insert that takes the entity.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import com.zenronix.pfscext.dao.po.CancelApplyInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CancelApplyInfoMapper {

    /**
     * 查询字内容/查询全部
     *
     * @param paramMap
     * @return
     */
    List<CancelApplyInfoBO> queryCancelInfoList(Map<String, Object> paramMap);

    /**
     * 查询
     *
     * @param paramMap
     * @return
     */
    CancelApplyInfoBO selectCancelApplyInfoByCondition(Map<String, Object> paramMap);

    /**
     * The int result is the number of rows changed, 0 when nothing matched.
     */
    int updateCancelApplyInfo(CancelApplyInfoBO cancelApplyInfo);

    int insert(CancelApplyInfo cancelApplyInfo);

    /**
     * Both list queries bind the numbers as notificationNoList; when nothing matches they return
     * an empty list, not null.
     */
    List<CancelApplyInfoBO> selectByNotifyNoList(@Param("notificationNoList") List<String> notificationNoList);

    List<CancelApplyInfoBO> queryCountByApplyNo(@Param("notificationNoList") List<String> notificationNoList);
}
