package com.zenronix.pfscext.api.busi;

/**
 * 应付单号生成
 * */
public interface FscCreatePayableNoService {
    /**
     * 根据应付单类型获取对应的应付单号
     */
    String createPayableNoByType(Integer payableOrderCategory);

    /**
     * 通用应付单号生成方法，返回流水号字段
     *
     * @param serialId 流水号Id
     */
    String createPayableNo(String serialId);
}
