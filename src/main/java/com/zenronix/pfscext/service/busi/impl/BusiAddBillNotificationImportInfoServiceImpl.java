/*
 * Checks a batch of imported billing-notification rows and, only if every row passes, replaces the
 * stored import rows with them. This is exposed as an HSF service. Each row's notification number
 * is looked up through the notification mapper. A missing record, or a status other than invoiced,
 * adds a line to one error buffer. Any error ends the call with a single business exception
 * carrying a dated summary. Otherwise the import mapper deletes all rows and batch-inserts copies
 * of the request rows, inside one transaction that rolls back on any exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiAddBillNotificationImportInfoService;
import com.zenronix.pfscext.api.busi.bo.BillNotificationImportInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillNotificationImportInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationImportInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationImportInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Published both as a Spring bean and as an HSF provider; callers must use the version and group
 * given here to reach it.
 */
@Service
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiAddBillNotificationImportInfoService.class)
public class BusiAddBillNotificationImportInfoServiceImpl implements com.zenronix.pfscext.api.busi.BusiAddBillNotificationImportInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddBillNotificationImportInfoServiceImpl.class);
    @Autowired
    private BillNotificationImportInfoMapper billNotificationImportInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private EnumsService enumsService;

    /**
     * Success returns an empty base response. Every failure surfaces as a PfscExtBusinessException
     * with code 0001, never as a flag in the response.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PfscExtRspBaseBO insert(BusiAddBillNotificationImportInfoReqBO reqBO)  {
        // The guard skips building the concatenated string, and calling the request's toString,
        // when debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug("新增开票通知单导入信息服务入参："+reqBO);
        }
        if(null == reqBO){
            throw new PfscExtBusinessException("0001","入参不能为空" );
        }

        List<BillNotificationImportInfoBO> importInfoList = reqBO.getNotificationImportInfoList();
        if(CollectionUtils.isEmpty(importInfoList)){
            throw new PfscExtBusinessException("0001","开票通知单号集合不能为空");
        }
        // Each error line ends with an HTML line break, so the message shows one failure per line
        // where it is rendered as HTML.
        String newLineStr = "<br/>";
        StringBuilder errorSbContnet = new StringBuilder();
        // Checks run for all rows instead of stopping at the first, so the caller gets every
        // failing notification number in one message.
        for(BillNotificationImportInfoBO importInfoBO : importInfoList){
            String notificationNo = importInfoBO.getNotificationNo();
            // Runs one primary-key query per row, so N rows cost N lookups. Repeated notification
            // numbers are looked up and reported again.
            BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
            if(null == billNotificationInfo){
                errorSbContnet.append("开票通知单").append(notificationNo).append(",系统中不存在该条通知单,导入失败。").append(newLineStr);
                // Without a record there is no status to check, so the row's only error is that it
                // does not exist.
                continue;
            }
            // A null enum is compared as null, so an unknown status also fails the invoiced check
            // below.
            NotificationInvoiceStatus invoiceStatusEnum = NotificationInvoiceStatus.getInstance(billNotificationInfo.getInvoiceStatus());
            //判断发票状态是否为已开票
            if(!NotificationInvoiceStatus.HAS_MAKE.getCode().equals((null != invoiceStatusEnum) ? invoiceStatusEnum.getCode() : null)){
                // getDescr receives the enum as resolved, which is null when the stored status
                // matches no known code.
                errorSbContnet.append("开票通知单").append(notificationNo).append(",发票状态为").append(enumsService.getDescr(invoiceStatusEnum)).append(",导入失败。").append(newLineStr);
            }
        }
        //如果导入有错误  则抛出错误信息
        if(errorSbContnet.length() >= 1){
            // Uses the server's default time zone. MONTH is zero-based, hence the +1.
            Calendar cal = Calendar.getInstance();
            // The whole batch is rejected, so the summary always reports zero successes and every
            // row as failed. For example, 5 rows with one bad row read as 5 imported, 0 succeeded
            // and 5 failed, followed by the detail for that one row only.
            String errorMsg = new StringBuilder().append(cal.get(Calendar.YEAR)).append("年").append((cal.get(Calendar.MONTH) + 1)).append("月").append(cal.get(Calendar.DATE)).append("日")
                    .append("导入结果:共计导入").append(importInfoList.size()).append("条单据,").append(0).append("条成功,")
                    .append(importInfoList.size()).append("条失败，失败的详细内容如下:").append(newLineStr).append(errorSbContnet.toString())
                    .append("因导入内容存在失败的开票通知单，请整理线下数据后重试。")
                    .toString();
            // The throw comes before deleteAll, so previously imported rows are left untouched.
            throw new PfscExtBusinessException("0001",errorMsg );
        }
        // Existing rows are deleted before the batch insert, so an import replaces all earlier
        // imported rows rather than adding to them.
        billNotificationImportInfoMapper.deleteAll();
        List<BillNotificationImportInfo> list = new ArrayList<>();
        for(BillNotificationImportInfoBO importInfoBO : importInfoList){
            BillNotificationImportInfo billNotificationImportInfo = new BillNotificationImportInfo();
            // Copies same-named properties from each request row onto the stored record.
            BeanUtils.copyProperties(importInfoBO,billNotificationImportInfo);
            list.add(billNotificationImportInfo);
        }
        // Inserts one record per request row, in request order. Duplicate notification numbers are
        // not filtered out.
        billNotificationImportInfoMapper.insertBatch(list);
        return new PfscExtRspBaseBO();

    }


}
