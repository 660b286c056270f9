/*
 * Stores and removes temporary invoicing rows for sale orders through
 * SaleOrderInfoInvoicingTempMapper. The batch-save path splits the incoming list into sub-lists,
 * converts each sub-list to persistence objects with FscRu.jsl and inserts it. The delete path
 * copies up to three filter values from the request into one PO and passes it to deleteBy. Both
 * paths report success through FscRu.success whether or not any database call was made.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.dao.SaleOrderInfoInvoicingTempMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfoInvoicingTempPO;
import com.zenronix.pfscext.service.busi.FscSaleOrderInfoInvoicingTempBusiService;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempBatchSaveBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempBatchSaveBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempDeleteBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempDeleteBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class FscSaleOrderInfoInvoicingTempBusiServiceImpl implements FscSaleOrderInfoInvoicingTempBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscSaleOrderInfoInvoicingTempBusiServiceImpl.class);
    @Autowired
    private SaleOrderInfoInvoicingTempMapper saleOrderInfoInvoicingTempMapper;

    @Override
    public FscSaleOrderInfoInvoicingTempBatchSaveBusiRspBO dealSaleOrderInfoInvoicingTempBatchSave(FscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO reqBo) {
        // A null or empty batch list skips all inserts, yet the caller still receives a success
        // response.
        if (!CollectionUtils.isEmpty(reqBo.getBatchSaveList())) {
            // 批量保存
            List<List<FscSaleOrderInfoInvoicingTempBatchSaveBO>> batchList = ListUtil.batchList(reqBo.getBatchSaveList(), 500); // 分批执行插入
            // ListUtil.batchList receives a size of 500, and every sub-list it returns gets its
            // own insertBatch call, so one large request leads to several insert calls.
            for (List<FscSaleOrderInfoInvoicingTempBatchSaveBO> subList : batchList) {
                // 通过fscru转换为po
                List<SaleOrderInfoInvoicingTempPO> insertData = FscRu.jsl(subList, SaleOrderInfoInvoicingTempPO.class);
                // The converted list is checked again so that an empty conversion result never
                // reaches insertBatch.
                if (!CollectionUtils.isEmpty(insertData)) {
                    saleOrderInfoInvoicingTempMapper.insertBatch(insertData);
                }
            }

        }
        return FscRu.success(FscSaleOrderInfoInvoicingTempBatchSaveBusiRspBO.class);
    }

    @Override
    public FscSaleOrderInfoInvoicingTempDeleteBusiRspBO dealSaleOrderInfoInvoicingDelete(FscSaleOrderInfoInvoicingTempDeleteBusiReqBO reqBo) {
        // Deletion runs only when at least one of versionId, versionIdList or a non-blank applyNo
        // is supplied. With all three absent, the mapper is not called and success is still
        // returned.
        if (reqBo.getVersionId() != null || !CollectionUtils.isEmpty(reqBo.getVersionIdList()) || StringUtils.hasText(reqBo.getApplyNo())) {
            SaleOrderInfoInvoicingTempPO saleOrderInfoInvoicingTempDelete = new SaleOrderInfoInvoicingTempPO();
            // 设置删除条件
            saleOrderInfoInvoicingTempDelete.setVersionId(reqBo.getVersionId());
            saleOrderInfoInvoicingTempDelete.setApplyNo(reqBo.getApplyNo());
            saleOrderInfoInvoicingTempDelete.setVersionIdList(reqBo.getVersionIdList());
            // 按条件删除
            saleOrderInfoInvoicingTempMapper.deleteBy(saleOrderInfoInvoicingTempDelete);
        }
        return FscRu.success(FscSaleOrderInfoInvoicingTempDeleteBusiRspBO.class);
    }
}
