package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * The entry number is bound as entryNo for the receipt query, and is read from the VO for the
 * entry query.
 */
@Repository
public interface ExportEntryInfoMapper {


    /**
     * 通过 entryInfoVO.entryNo 查询Entry实体
     * @param entryInfoVO 查询参数
     * @return 返回实体
     */
    EntryInfoPO selectSelective(EntryInfoVO entryInfoVO);


    /**
     * 通过 entryNo 查询关联的实物入库单
     *
     * @param entryNo 入库单编号
     * @return 实物入库单列表
     */
    List<ReceiptInfoPO> selectByConditions(@Param("entryNo") String entryNo);

}
