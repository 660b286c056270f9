package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.bo.AcctTranInfoExt;
import com.zenronix.pfscext.dao.bo.AcctTranInfoVO;
import com.zenronix.pfscext.dao.po.AcctTranInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 持久层接口
 *
 */
@Repository
public interface AcctTranInfoMapper {

    /**
     * del by pk
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Long id);

    /**
     * ins
     *
     * @param record
     * @return
     */
    int insert(AcctTranInfo record);

    /**
     * ins select
     *
     * @param record
     * @return
     */
    int insertSelective(AcctTranInfo record);

    /**
     * sel by pk
     *
     * @param id
     * @return
     */
    AcctTranInfo selectByPrimaryKey(Long id);

    /**
     * upd by pk
     *
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(AcctTranInfo record);

    /**
     * upd by pk
     *
     * @param record
     * @return
     */
    int updateByPrimaryKey(AcctTranInfo record);

    /**
     * ext selective
     *
     * @param record
     * @return
     */
    int selectForCount(AcctTranInfoExt record);

    /**
     * ext selective page
     *
     * @param record
     * @return
     */
    List<AcctTranInfoExt> queryPageSelective(AcctTranInfoExt record);

    /**
     * union
     *
     * @param record
     * @param page
     * @return
     */
    List<AcctTranInfoExt> unionQuery(@Param("record") AcctTranInfoExt record,Page<Map<String,Object>> page);


    /**
     * 明细是否已经核对过
     *
     * @param vo
     * @return
     */
    List<AcctTranInfo> selectBy(AcctTranInfoVO vo);
}
