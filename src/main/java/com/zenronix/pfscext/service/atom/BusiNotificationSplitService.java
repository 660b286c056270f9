package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implementations group orders into sub-bills; each inner list of the result is one sub-bill.
 */
public interface BusiNotificationSplitService {
    /**
     * 获取拆单结果
     * @param orderInfoList 订单信息集合
     * @param splitLimit 拆分上限
     * @param splitCondition 拆分条件
     * @param defineNotifiAmount 预设的拆分金额
     * @return 子单信息列表
     */
    List<List<OrderInfoVO>> getSplitResult(List<OrderInfoVO> orderInfoList, Integer splitLimit, String splitCondition, BigDecimal defineNotifiAmount);
}
