package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.BillPrechoose;
import com.zenronix.pfscext.dao.vo.BillPrechooseVO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 开票预选单 持久层接口
 *
 */
@Repository
public interface BillPrechooseMapper {
    /**
     * sel by pk
     *
     * @param id
     * @return
     */
    BillPrechoose selectByPrimaryKey(String id);

    /**
     * ins
     *
     * @param billPrechoose
     * @return
     */
    int insert(BillPrechoose billPrechoose);

    /**
     * sel by conditions
     *
     * @param billPrechooseVO
     * @return
     */
    List<BillPrechoose> getList(BillPrechooseVO billPrechooseVO);

    /**
     * upd by pk ignore null
     *
     * @param billPrechooseVO
     * @return
     */
    int updateByPrimaryKeySelective(BillPrechooseVO billPrechooseVO);

    /**
     * sel by conditions
     *
     * @param billPrechooseVO
     * @return
     */
    List<BillPrechoose> getToBeProcessedList(BillPrechooseVO billPrechooseVO);

    /**
     * del by pk
     *
     * @param id
     * @return
     */
    int deleteByPrimaryKey(String id);
}
