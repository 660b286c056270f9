/*
 * Validates a list of invoice numbers imported for mailing, then stages them for the calling user.
 * The checks run in order: user id, non-empty rows, duplicates, then existence with issued status,
 * one company, and issued billing application. Failures of one stage are gathered into a single
 * message and thrown as one exception, and the company and application checks share one message.
 * When every check passes, the user's earlier staged rows are deleted and the new numbers inserted
 * in one batch.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiApplyMailImportInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailImportInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailImportInvoiceRowReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceImportInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceImportInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceImportInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 邮寄发票导入（不包括平台使用费）实现类
 */
@Service
public class BusiApplyMailImportInvoiceServiceImpl implements BusiApplyMailImportInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(BusiApplyMailImportInvoiceServiceImpl.class);
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private SaleInvoiceImportInfoMapper saleInvoiceImportInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public PfscExtRspBaseBO process(BusiApplyMailImportInvoiceReqBO reqBO) {
        if(logger.isDebugEnabled()){logger.debug("发票邮寄-导入发票（不包括平台使用费）服务入参：" + reqBO);}

        Long userId = reqBO.getUserId();
        List<BusiApplyMailImportInvoiceRowReqBO> rows = reqBO.getRows();

        // A user id of 0 is rejected the same way as a missing one.
        if(userId == null || userId == 0L){
            throw new PfscExtBusinessException("0001", "没有获取到用户信息");
        }
        if(CollectionUtils.isEmpty(rows)){
            throw new PfscExtBusinessException("0001", "无发票数据");
        }

        //1，没有重复的发票编号
        List<String> invoiceNos = new ArrayList<>();
        // Deduplication keeps first occurrences in order, so a size mismatch means a repeat; e.g.
        // rows A, B, A give 2 numbers against 3 rows.
        for (BusiApplyMailImportInvoiceRowReqBO row : rows) {
            if(!invoiceNos.contains(row.getInvoiceNo())){
                invoiceNos.add(row.getInvoiceNo());
            }
        }
        if(invoiceNos.size() != rows.size()){
            throw new PfscExtBusinessException("0001", "发票编号重复");
        }

        //2，系统中存在且发票状态为“已开票”
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setInvoiceNoList(invoiceNos);
        List<SaleInvoiceInfo> invoices = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
        StringBuilder respDesc = new StringBuilder();
        int i = 0;
        // i is the 1-based position in the deduplicated list, which equals the row position here
        // because duplicates were already rejected.
        for (String invoiceNo : invoiceNos) {
            i++;
            // A blank number is still looked up below, so it normally adds a second "does not
            // exist" message as well.
            if(!StringUtils.hasText(invoiceNo)){
                respDesc.append("第").append(i).append("个发票编号为空。");
            }
            boolean exist = false;
            for (SaleInvoiceInfo invoice : invoices) {
                if(invoice.getInvoiceNo().equals(invoiceNo)){
                    exist =true;
                    // An invoice that exists but is not in the issued status is reported; the
                    // break stops at the first invoice with that number.
                    if(!SaleInvoiceInfoInvoiceStatus.SEND_BILL.getCode().equals(invoice.getInvoiceStatus())){
                        respDesc.append(invoiceNo).append("不是有效发票。");
                    }
                    break;
                }
            }

            if(!exist){
                respDesc.append(invoiceNo).append("在系统中不存在。");
            }
        }
        // Existence and status problems stop processing before the company and application checks
        // run.
        if(respDesc.length() > 0){
            throw new PfscExtBusinessException("0001", respDesc.toString());
        }

        //3，勾选的发票编号属于同一个专业公司
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setInvoiceNoList(invoiceNos);
        List<BillApplyInfo> applys = billApplyInfoMapper.getList(billApplyInfoVO);
        Set<Long> operUnitNos = new HashSet<>();
        List<String> invoiceNos2 = new ArrayList<>();
        // Applications are found through the invoice numbers; the set gathers their distinct
        // companies while non-issued applications are mapped back to their invoice numbers.
        for (BillApplyInfo apply : applys) {
            operUnitNos.add(apply.getOperUnitNo());
            //4，开票申请单的状态必须是已开票
            if(!BillStatus.SEND_BILL.getCode().equals(apply.getBillStatus())){
                //开票申请单状态是不是已开票
                for (SaleInvoiceInfo invoice : invoices) {
                    if (apply.getApplyNo().equals(invoice.getApplyNo())) {
                        invoiceNos2.add(invoice.getInvoiceNo());
                    }
                }
            }
        }

        if(operUnitNos.size() > 1){
            respDesc.append("一次只能导入一个公司的发票，本次导入的公司有：");
            for (Long operUnitNo : operUnitNos) {
                String operUnitName = organizationInfoService.queryOrgName(operUnitNo);
                respDesc.append(operUnitName).append("、");
            }
            // deleteCharAt drops the trailing separator before the closing full stop; e.g. "A、B、"
            // becomes "A、B。".
            respDesc.deleteCharAt(respDesc.length() - 1).append("。");
        }

        if(!invoiceNos2.isEmpty()){
            respDesc.append("开票申请单的状态必须是已开票，不满足该条件的发票编号有：");
            for (String invoiceNo : invoiceNos2) {
                respDesc.append(invoiceNo).append("、");
            }
            respDesc.deleteCharAt(respDesc.length() - 1).append("。");
        }

        // Here the company and application problems are combined into one message.
        if(respDesc.length() > 0){
            throw new PfscExtBusinessException("0001", respDesc.toString());
        }

        //保存邮寄数据前，先清空临时表之前保存的数据
        SaleInvoiceImportInfoVO vo = new SaleInvoiceImportInfoVO();
        vo.setCreateUser(userId);
        saleInvoiceImportInfoMapper.deleteByVO(vo);

        //保存邮寄数据
        List<SaleInvoiceImportInfo> invoiceImports = new ArrayList<>();
        for (String invoiceNo:invoiceNos) {
            SaleInvoiceImportInfo invoiceImport = new SaleInvoiceImportInfo();
            invoiceImport.setInvoiceNo(invoiceNo);
            invoiceImport.setCreateUser(userId);
            invoiceImports.add(invoiceImport);
        }
        // All numbers are inserted in one batch call, in the same order as the imported rows.
        saleInvoiceImportInfoMapper.insertBatch(invoiceImports);
        return new PfscExtRspBaseBO();
    }
}
