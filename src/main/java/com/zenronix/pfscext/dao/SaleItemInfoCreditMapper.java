/*
 * MyBatis mapper that deletes credit sale items matching a record and batch-inserts a list,
 * returning no count.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.SaleItemInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 授信销售明细
 */
@Repository
public interface SaleItemInfoCreditMapper {

    int deleteBy(SaleItemInfo record);

    void insertBatch(List<SaleItemInfo> saleItemInfoList);
}
