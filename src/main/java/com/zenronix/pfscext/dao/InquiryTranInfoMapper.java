package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.InquiryTranInfoPO;
import com.zenronix.pfscext.dao.vo.InquiryTranInfoExt;
import com.zenronix.pfscext.dao.vo.InquiryTranInfoVO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 询价单划款信息mapper
 **/
@Repository
public interface InquiryTranInfoMapper {
    /*
     * @Description: 新增划款信息
     * @param: inquiryTranInfoPO
     * @return: int
     */
    int addTranInfo(InquiryTranInfoPO inquiryTranInfoPO);

    /*
     * @Description: 根据条件查
     * @param: inquiryTranInfoVO
     * @return: java.util.List<com.zenronix.pfscext.dao.po.InquiryTranInfoPO>
     */
    List<InquiryTranInfoPO> queryListByConditions(InquiryTranInfoVO inquiryTranInfoVO);

    /*
     * @Description: 账期管理模块中查询交易流水信息
     * @param: inquiryTranInfoVO
     * @return: java.util.List<com.zenronix.pfscext.dao.vo.InquiryTranInfoExt>
     */
    List<InquiryTranInfoExt> queryList4Checking(InquiryTranInfoVO inquiryTranInfoVO);

    /*
     * @Description: 根据orderId查数据
     * @param: orderId
     * @return: com.zenronix.pfscext.dao.po.InquiryTranInfoPO
     */
    InquiryTranInfoPO queryByOrderId(String orderId);

    //根据ID更新数据
    int updateTranInfo(InquiryTranInfoPO inquiryTranInfoPO);

    //根据条件查询总数量
    int queryCountByConditions(InquiryTranInfoPO inquiryTranInfoPO);
}
