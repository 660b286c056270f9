/*
 * Re-fetches invoices for the billing applications a caller selects. It loads the application
 * records and checks that every one is in the sending, sent or partly-billed status, throwing
 * before any download if one is not. It then calls the electronic or the paper download service
 * for each record, depending on its invoice type. A failed download does not stop the loop; it
 * only marks the shared response as failed. The response is set to success at the end only if no
 * call marked it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.aisino.BusiBillDownloadService;
import com.zenronix.pfscext.api.aisino.BusiBillDownloadZPService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadRspBO;
import com.zenronix.pfscext.api.busi.BusiReGetApplyInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiRegetApplyInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetApplyInvoiceRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes the re-fetch as a POST endpoint under the mapped service path; the fields are
 * Spring-injected, and only the application mapper and the two download services are used here.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiReGetApplyInvoiceService")
public class BusiReGetApplyInvoiceServiceImpl implements BusiReGetApplyInvoiceService {

    private static final Logger log = LoggerFactory.getLogger(BusiReGetApplyInvoiceServiceImpl.class);
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;

    @Autowired
    private BusiBillDownloadService busiBillDownloadService;

    @Autowired
    private BusiBillDownloadZPService busiBillDownloadZPService;
    /**
     * Validation and downloading are two separate passes, so a single record with a bad status
     * throws before any download is requested.
     */
    @PostMapping("updateGetInvoice")
    public BusiRegetApplyInvoiceRspBO updateGetInvoice(@RequestBody BusiRegetApplyInvoiceReqBO reqBo){
        BusiRegetApplyInvoiceRspBO rspBO=new BusiRegetApplyInvoiceRspBO();
        // A null or empty selection is rejected with code 0001 before the database is queried.
        if(CollectionUtils.isEmpty(reqBo.getApplyNos())){
            throw new PfscExtBusinessException("0001", "请勾选开票申请记录");
        }
        List<String> applyNos = reqBo.getApplyNos();
        BillApplyInfoVO billApplyInfoVO=new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNos);
        // Apply numbers with no matching record are simply absent from this list, so they are
        // neither checked nor downloaded.
        List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getList(billApplyInfoVO);
        if (!CollectionUtils.isEmpty(billApplyInfoList)) {
            for (BillApplyInfo billApplyInfo : billApplyInfoList) {
                // A record passes only if its status equals the SEND_BILL, SENDING_BILL or
                // PART_BILL code; any other status, including null, throws 18000.
                if (!(BillStatus.SEND_BILL.getCode().equals(billApplyInfo.getBillStatus())
                        || BillStatus.SENDING_BILL.getCode().equals(billApplyInfo.getBillStatus())
                        || BillStatus.PART_BILL.getCode().equals(billApplyInfo.getBillStatus()))) {
                    throw new PfscExtBusinessException("18000", "开票申请单的状态必须是开票中、已开票或部分开票");
                }
            }
        }
        // This pass is reached only when every loaded record passed the status check above.
        for(BillApplyInfo billApplyInfo:billApplyInfoList){
            // Type "1" goes to BusiBillDownloadService and type "2" to BusiBillDownloadZPService;
            // any other type is skipped and is not counted as a failure.
            if("1".equals(billApplyInfo.getInvoiceType())){
                BusiBillDownloadReqBO busiBillDownloadReqBO=new BusiBillDownloadReqBO();
                busiBillDownloadReqBO.setApplyNo(billApplyInfo.getApplyNo());
                BusiBillDownloadRspBO busiBillDownloadRspBO= busiBillDownloadService.billDownloadExternal(busiBillDownloadReqBO);
                // A "0000" reply leaves rspBO untouched. Any other code sets 18000 and a
                // description built from the fail log, so when two records fail, the response
                // keeps only the last one while the log has both.
                if("0000".equals(busiBillDownloadRspBO.getRespCode())){
                }else{
                    log.error("下游电票重新获取发票失败，申请单号[" + billApplyInfo.getApplyNo() + "]" + ", 异常：" +  busiBillDownloadRspBO.getRespDesc());
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc("推送ERP失败" +busiBillDownloadRspBO.getFailLog());
                }
            }else if("2".equals(billApplyInfo.getInvoiceType())){
                BusiBillDownloadReqBO busiBillDownloadReqBO=new BusiBillDownloadReqBO();
                busiBillDownloadReqBO.setApplyNo(billApplyInfo.getApplyNo());
                BusiBillDownloadRspBO busiBillDownloadRspBO= busiBillDownloadZPService.billDownloadExternal(busiBillDownloadReqBO);
                if("0000".equals(busiBillDownloadRspBO.getRespCode())){
                }else{
                    log.error("下游纸票重新获取发票失败，申请单号[" + billApplyInfo.getApplyNo() + "]" + ", 异常：" +  busiBillDownloadRspBO.getRespDesc());
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc("推送ERP失败" +busiBillDownloadRspBO.getFailLog());
                }
            }
        }
        // The response code is set only in the failure branches, so an empty code means no call
        // failed, including the case where no record had type "1" or "2".
        if(StringUtils.isEmpty(rspBO.getRespCode())){
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("重新获取开票数据成功");
        }
        return rspBO;
    }
}
