/*
 * Submits a return application for platform usage fee invoices. After the required request fields
 * are validated, it confirms that each chosen invoice exists and that none already belongs to an
 * active return application. It then moves the existing return bill to awaiting approval, copying
 * supplier and operating unit from the first billing application listed on the bill. Finally it
 * inserts one detail row per found invoice linking the bill, that invoice's own application number
 * and its invoice number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnApplyService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class InvoiceReturnApplyServiceImpl implements InvoiceReturnApplyService {

    private final static Logger logger = LoggerFactory.getLogger(InvoiceReturnApplyServiceImpl.class);

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    /**
     * Every validation failure is raised as PfscExtBusinessException; on success the response
     * carries a null message.
     */
    @Override
    public InvoiceReturnApplyRspBO process(InvoiceReturnApplyReqBO inBO)  {
        if(logger.isDebugEnabled()){
            logger.debug("退票申请服务（平台使用费退票）入参：" + inBO);
        }

        String billNo = inBO.getBillNo();
        String type = inBO.getType();
        String remark = inBO.getRemark();
        String mailCompany = inBO.getMailCompany();
        String mailTicketNo = inBO.getMailTicketNo();
        String createUser = inBO.getCreateUser();
        String createPhone = inBO.getCreatePhone();
        String createOrg = inBO.getCreateOrg();
        List<String> invoiceNos = inBO.getInvoiceNos();

        // Mail company, mail ticket number and remark are optional; the fields checked here must
        // be non-blank, meaning not null and not whitespace only.
        if(!StringUtils.hasText(billNo)){
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        if(!StringUtils.hasText(type)){
            throw new PfscExtBusinessException("0001", "退票原因不能为空");
        }
        if(!StringUtils.hasText(createUser)){
            throw new PfscExtBusinessException("0001", "申请人不能为空");
        }
        if(!StringUtils.hasText(createPhone)){
            throw new PfscExtBusinessException("0001", "申请人电话不能为空");
        }
        if(!StringUtils.hasText(createOrg)){
            throw new PfscExtBusinessException("0001", "申请单位不能为空");
        }
        if(CollectionUtils.isEmpty(invoiceNos)){
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        // 当前账单
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);

        // applyNo1 holds a comma-separated list of billing application numbers; only the first is
        // used, to supply the supplier and operating unit written onto the bill below.
        List<String> applyNo1s = FscStringUtils.string2List(invoiceReturn.getApplyNo1(), ",");

        // 获取当前申请单
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo1s.get(0));

        //查询发票
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setInvoiceNoList(invoiceNos);
        List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
        // Only counts are compared: with numbers [A, B, C] and two matching rows, 2 < 3 and the
        // request is rejected, without saying which number is missing.
        if (saleInvoiceInfos.size() < invoiceNos.size()) {
            throw new PfscExtBusinessException("0001", "勾选的发票不存在");
        }

        // 已经申请退票的发票号
        InvoiceReturnDetailVO invoiceNo1s = new InvoiceReturnDetailVO();
        invoiceNo1s.setInvoiceNo1s(invoiceNos);
        // Details whose bill is rejected or canceled are excluded, so an invoice from such an
        // application can be applied for again, while any other status blocks it.
        invoiceNo1s.setStatusNotIn(Arrays.asList(InvoiceReturnStatus.REJECTED.getCode(), InvoiceReturnStatus.CANCELED.getCode()));
        List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectListJoin(invoiceNo1s);
        if (!CollectionUtils.isEmpty(invoiceReturnDetails)) {
            List<String> invoiceNoList = new ArrayList<>();
            for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                invoiceNoList.add(invoiceReturnDetail.getInvoiceNo1());
            }
            throw new PfscExtBusinessException("0001", "发票号码" + invoiceNoList + "已经申请退票，不能重复申请退票");
        }


        // A fresh object holding only the fields set here is passed to the selective update, so
        // optional fields left null, such as remark, keep their stored values.
        invoiceReturn = new InvoiceReturn();
        invoiceReturn.setBillNo(billNo);
        invoiceReturn.setType(type);
        invoiceReturn.setRemark(remark);
        invoiceReturn.setStatus(InvoiceReturnStatus.TO_APPROVE.getCode());
        invoiceReturn.setSupplierNo(billApplyInfo.getSupplierNo());
        invoiceReturn.setOperUnitNo(billApplyInfo.getOperUnitNo());
        invoiceReturn.setMailCompany(mailCompany);
        invoiceReturn.setMailTicketNo(mailTicketNo);
        invoiceReturn.setCreateUser(createUser);
        invoiceReturn.setCreatePhone(createPhone);
        invoiceReturn.setCreateOrg(createOrg);
        invoiceReturn.setCreateDate(new Date());
        // This updates the row read above by billNo rather than inserting one, so the bill must
        // already exist.
        invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);

        // 新增发票关联退票关系表
        //申请单对应的多个发票
        for(SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
            InvoiceReturnDetail invoiceReturnDetail = new InvoiceReturnDetail();
            invoiceReturnDetail.setBillNo(billNo);
            // Each detail takes its application number from the invoice row itself, not from the
            // bill's applyNo1 list.
            invoiceReturnDetail.setApplyNo1(saleInvoiceInfo.getApplyNo());
            invoiceReturnDetail.setInvoiceNo1(saleInvoiceInfo.getInvoiceNo());
            invoiceReturnDetailMapper.insert(invoiceReturnDetail);
        }


        InvoiceReturnApplyRspBO outBO = new InvoiceReturnApplyRspBO();
        outBO.setMsg(null);
        return outBO;

    }

}
