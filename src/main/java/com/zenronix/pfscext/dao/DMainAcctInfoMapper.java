package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.DMainAcctInfoPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 持久层接口
 *
 */
@Repository
public interface DMainAcctInfoMapper {

    /**
     * sel all
     *
     * @return
     */
    List<DMainAcctInfoPo> selectAllAcct();

    /**
     * 新增
     *
     * @param record
     * @return
     */
    int addMainAcct(DMainAcctInfoPo record);


}
