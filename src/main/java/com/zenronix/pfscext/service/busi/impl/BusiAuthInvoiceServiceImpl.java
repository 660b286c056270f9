/*
 * Sets the authentication status code "02" on invoice records identified by number, taking a
 * single number, a list of numbers, or both from one request. The single number is handled first,
 * then each list entry in order. Each number goes through the same steps: it is looked up with the
 * mapper and added to failList if no row comes back; otherwise its status is written through the
 * mapper and it is added to sucessList. A lookup or update exception is logged and turned into a
 * PfscExtBusinessException with code "18000", so the caller gets no response object for that
 * request.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAuthInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiAuthInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAuthInvoiceServiceRspBO;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Marks invoices as authenticated ("02") for a single invoice number, a list of numbers, or both
 * in one call.
 */
@Service
public class BusiAuthInvoiceServiceImpl implements BusiAuthInvoiceService {

    private static final Log logger = LogFactory.getLog(BusiAuthInvoiceServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Override
    public BusiAuthInvoiceServiceRspBO authInvoice(BusiAuthInvoiceServiceReqBO reqBO) {

        // The guard keeps the request's toString concatenation from running when debug logging is
        // off.
        if(logger.isDebugEnabled()){
            logger.debug("认证发票业务服务的实现类入参：" + reqBO.toString());
        }
        //入参处理
        if(!StringUtils.hasText(reqBO.getInvoiceNo()) && (reqBO.getInvoiceNoList() == null || reqBO.getInvoiceNoList().isEmpty())){
            // hasText rejects null, empty and whitespace-only numbers, so a request with invoiceNo
            // "  " and a null or empty list is refused here before any database call.
            throw new PfscExtBusinessException("18000", "发票编号不能为空");
        }

        // The lists are attached before any processing, so the returned response always
        // carries them.
        BusiAuthInvoiceServiceRspBO rspBO = new BusiAuthInvoiceServiceRspBO();
        // Numbers are added in processing order, and a number given both as invoiceNo and inside
        // the list is looked up and updated twice, so it can appear twice in the results.
        List<String> sucessList = new ArrayList<>();
        List<String> failList = new ArrayList<>();
        rspBO.setSucessList(sucessList);
        rspBO.setFailList(failList);

        //单笔更新发票认证状态
        if(StringUtils.hasText(reqBO.getInvoiceNo())){
            logger.info("单笔更新发票认证状态，发票编号为：" + reqBO.getInvoiceNo());
            // Only whether the lookup returns rows matters; the rows themselves are not read
            // further.
            List<PayInvoiceInfo> resultList = null;
            try{
                resultList = payInvoiceInfoMapper.selectByInvoiceNo(reqBO.getInvoiceNo());
            }catch (Exception e){
                logger.error("根据发票编号查询发票信息表失败，发票编号为：" + reqBO.getInvoiceNo(), e);
                throw new PfscExtBusinessException("18000", "根据发票编号查询发票信息表失败");
            }
            // If the single invoice is missing, it is added to failList, and the list in the same
            // request is still processed.
            if(resultList == null || resultList.isEmpty()){
                logger.error("找不到发票编号对应的发票信息记录--发票编号为：" + reqBO.getInvoiceNo() );
                rspBO.getFailList().add(reqBO.getInvoiceNo());
            }else{
            // The update object is built from the number and the status alone, with nothing copied
            // from the rows found above.
            PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
            invoiceInfo.setInvoiceNo(reqBO.getInvoiceNo());
            // 02：已认证
            invoiceInfo.setInvoiceStatus("02");
            try{
                payInvoiceInfoMapper.updateInvoiceStatus(invoiceInfo);
            }catch (Exception e){
                logger.error("在发票信息表更新发票认证状态失败,发票编号为：" + reqBO.getInvoiceNo() + e);
                throw new PfscExtBusinessException("18000", "逐笔更新发票信息表发票认证状态失败");
            }
            // The number is added only after its update succeeds.
            rspBO.getSucessList().add(reqBO.getInvoiceNo());
            logger.info("成功更新一笔发票认证状态为已认证，发票编号为：" + reqBO.getInvoiceNo());
            }
        }
        //批量更新发票状态
        if(reqBO.getInvoiceNoList() != null && !reqBO.getInvoiceNoList().isEmpty()){
            logger.info("批量更新发票认证状态，count=" + reqBO.getInvoiceNoList().size() + "，具体发票编号为：" + reqBO.getInvoiceNoList());

            // Entries are handled in list order, and a null or blank entry is not screened out
            // here but goes straight to the lookup.
            for(String invoiceNo:reqBO.getInvoiceNoList()){
                List<PayInvoiceInfo> resultList = null;
                try{
                    resultList = payInvoiceInfoMapper.selectByInvoiceNo(invoiceNo);
                }catch (Exception e){
                    logger.error("根据发票编号查询发票信息表失败，发票编号为：" + invoiceNo, e);
                    throw new PfscExtBusinessException("18000", "根据发票编号查询发票信息表失败");
                }
                // Missing numbers are logged, added to failList and skipped.
                if(resultList == null || resultList.isEmpty()){
                    logger.error("批量认证发票过程中存在一笔认证失败--该发票编号对应的发票信息记录不存在：" + invoiceNo);
                    rspBO.getFailList().add(invoiceNo);
                    continue;
                }
                PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
                invoiceInfo.setInvoiceNo(invoiceNo);
                invoiceInfo.setInvoiceStatus("02");

                // An exception here ends the whole call after earlier numbers, including the
                // single invoiceNo, may already have been updated, and this method has no step
                // that reverts them.
                try{
                    payInvoiceInfoMapper.updateInvoiceStatus(invoiceInfo);
                }catch (Exception e){
                    logger.error("批量更新发票认证状态失败:"+invoiceNo + "\\n" + e.getMessage());
                    // This throws and stops the loop, so numbers after this one are not processed.
                    throw new PfscExtBusinessException("18000", "批量更新发票信息表发票认证状态失败");
                }
                rspBO.getSucessList().add(invoiceNo);
                logger.info("成功更新一笔发票认证状态为已认证，发票编号为：" + invoiceNo);
            }
        }

		// For example, invoiceNo "A" found and list ["B","C"] with "B" missing and "C" found gives
		// sucessList ["A","C"] and failList ["B"].
		return rspBO;
	}
}
