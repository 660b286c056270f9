/*
 * Lists billing notifications for a supplier user, limited to that supplier. The request is
 * rewritten before the query: the supplier number comes from the caller's supId, the single source
 * is swapped for a fixed list of three order sources, and a fixed status filter is added. Each row
 * is copied into a view object with its status description, invoice name and invoice totals.
 * Paging data is read from the Page object shared with the mapper call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryNotificationListForSupService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQryNotificationListForSupServiceImpl implements BusiQryNotificationListForSupService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQryNotificationListForSupServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private EnumsService enumsService;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Override
    public PfscExtRspPageBaseBO<BillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("供应商查询开票通知服务入参：" + reqBO);
        }

        // Callers without a supId are rejected before any query is made.
        if (reqBO.getSupId() == null) {
            throw new PfscExtBusinessException("0001", "只有供应商用户才有操作权限");
        }

        //用户id——>供应商id
        reqBO.setSupplierNo(reqBO.getSupId());
        // The single source is cleared and replaced by three source codes held in the sources
        // list.
        reqBO.setSource(null);
        List<String> sources = new ArrayList<String>();
        sources.add(OrderSource.ELECTRIC_AREA.getCode());
        sources.add(OrderSource.CONSULT_PRICE.getCode());
        sources.add(OrderSource.COAL_AREA.getCode());
        reqBO.setSources(sources);
        // The status filter is given as one pre-quoted, comma-separated literal string, not as a
        // list.
        reqBO.setStatusFilter("'01','02'");

        /*******  拼装排序  *****************/
        String defaultOrderBy = " APPLY_DATE desc,NOTIFICATION_NO desc";
        String tableName = "d_bill_notification_info";
        // Same default ordering as the company-side query: apply date, then notification number,
        // both descending.
        String orderBy = FscStringUtils.obtainOrderBy(reqBO, tableName, defaultOrderBy);

        PfscExtRspPageBaseBO<BillNotificationInfoVO> rspPageBO = new PfscExtRspPageBaseBO();
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<BillNotificationInfoVO> result = new LinkedList<BillNotificationInfoVO>();

        // Uses the same mapper method and false flag as the company-side query, so the difference
        // in results comes only from the fields rewritten above.
        List<BillNotificationInfo> resultPO = billNotificationInfoMapper.getListPage(reqBO, false, page, orderBy);
        for (BillNotificationInfo notifyInfo : resultPO) {

            BillNotificationInfoVO resultVO = new BillNotificationInfoVO();

            BeanUtils.copyProperties(notifyInfo, resultVO);

            resultVO.setNotifInvoiceStatus(notifyInfo.getInvoiceStatus());
            NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(resultVO.getNotifInvoiceStatus());
            resultVO.setNotifInvoiceStatusStr(enumsService.getDescr(notifInvoiceEnum));
            // Unlike the company-side query, the supplier name is taken from the entity's
            // invoceName field rather than from an organization lookup.
            resultVO.setSupplierName(notifyInfo.getInvoceName());
            // The difference defaults to the full amount and is recomputed only when invoice
            // statistics exist and both amounts are non-null; for example, 500 minus 200 gives
            // 300.
            resultVO.setAmtDifference(resultVO.getAmt());
            Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notifyInfo.getNotificationNo());
            if (ivStatis != null) {
                resultVO.setSumInvoiceAmt(ivStatis.getTotAmt());
                resultVO.setTotUntaxAmt(ivStatis.getTotUntaxAmt());
                resultVO.setTotTaxAmt(ivStatis.getTotTaxAmt());
                if (resultVO.getAmt() != null && resultVO.getSumInvoiceAmt() != null) {
                    resultVO.setAmtDifference(resultVO.getAmt().subtract(resultVO.getSumInvoiceAmt()));
                }
            }
            result.add(resultVO);
        }

        rspPageBO.setRows(result);
        // The totals come from the Page passed to getListPage, not from the size of the row list.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());

        return rspPageBO;

    }

}
