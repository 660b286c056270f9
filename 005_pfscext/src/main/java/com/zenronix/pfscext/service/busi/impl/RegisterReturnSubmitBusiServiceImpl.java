/*
 * Registers an invoice return against an existing billing notification. dealRegReturnSubmit first
 * validates the request. It refuses the return while any billing application linked to the
 * selected invoices is still in SEND_BILL status. It then marks the original notification
 * SUBMITED_BACKING and writes one red notification per selected invoice, one register-return
 * header, and a batch of detail rows that tie each invoice to its red notification. The header and
 * every detail share one bill number from billSNService. Red notifications copy the original's
 * fields through assemableRedBillNotifyInfo and take batch numbers from generateSeqNoFormated,
 * which draws on billNotificationBatchNoSeq.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.RegisterReturnSubmitBusiService;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.RegisterReturnDetailMapper;
import com.zenronix.pfscext.dao.RegisterReturnMapper;
import com.zenronix.pfscext.dao.SaleItemApplyInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.RegisterReturnDetailPO;
import com.zenronix.pfscext.dao.po.RegisterReturnPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.RegisterReturnStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class RegisterReturnSubmitBusiServiceImpl implements RegisterReturnSubmitBusiService {

    private static final Logger log = LoggerFactory.getLogger(RegisterReturnSubmitBusiServiceImpl.class);
    @Autowired
    private SaleItemApplyInfoMapper saleItemApplyInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private RegisterReturnMapper registerReturnMapper;
    @Autowired
    private RegisterReturnDetailMapper registerReturnDetailMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private SupplierInfoMapper supplierInfoMapper;
    /**
     * Used only by generateSeqNoFormated, so each red notification built in the invoice loop takes
     * one value from this sequence.
     */
    @Resource(name = "billNotificationBatchNoSeq")
    private OrderSequence billNotificationBatchNoSeq;

    /**
     * Returns a response with nothing set on it; the results are the database writes. Rule
     * failures are thrown as PfscExtBusinessException with code 0001, 18001, 18003 or 18000.
     */
    @Override
    public RegisterReturnSubmitBusiRspBO dealRegReturnSubmit(RegisterReturnSubmitBusiReqBO reqBO) {
        RegisterReturnSubmitBusiRspBO rspBO = new RegisterReturnSubmitBusiRspBO();
        // Runs first, so invoiceList is known to be non-null and non-empty in both loops below,
        // and the detail batch at the end always holds at least one row.
        validParam(reqBO);
        List<PayInvoiceInfoBO> invoiceList = reqBO.getInvoiceList();
        List<String> invoiceNoList = new ArrayList<String>();
        // Only invoice numbers are collected here; invoice codes play no part in finding the
        // related application numbers.
        for(PayInvoiceInfoBO payInvoiceInfoBO:invoiceList){
            invoiceNoList.add(payInvoiceInfoBO.getInvoiceNo());
        }
        SaleItemApplyInfoVO saleItemApplyInfoVO = new SaleItemApplyInfoVO();
        saleItemApplyInfoVO.setInvoiceList(invoiceNoList);
        //查询申请单号
        List<SaleItemApplyInfoVO> saleItemApplyInfoVOS = saleItemApplyInfoMapper.selectApplyNoJoinByConditions(saleItemApplyInfoVO);
        List<String> applyNoList = new ArrayList<String>();
        // When no application matches, applyNoList stays empty and the pending-billing check below
        // is skipped entirely instead of querying with an empty list.
        if(saleItemApplyInfoVOS != null && saleItemApplyInfoVOS.size() >0){
            for(SaleItemApplyInfoVO vo:saleItemApplyInfoVOS){
                applyNoList.add(vo.getApplyNo());
            }
        }
        //查询该申请单，是否存在未完成的发票业务，存在则不允许登记退票
        if(applyNoList.size() >0) {
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            billApplyInfoVO.setApplyNoList(applyNoList);
            billApplyInfoVO.setBillStatus(BillStatus.SEND_BILL.getCode());//未处理完成
            // The count filters by applyNoList and SEND_BILL together. One match is enough to
            // block the whole submission: three applications with one still in SEND_BILL give
            // count 1 and code 18003.
            int count = billApplyInfoMapper.selectCount(billApplyInfoVO);
            if (count > 0) {
                throw new PfscExtBusinessException("18003", "下游有未处理完成发票业务，请完成后再进行退票登记操作！");
            }
        }
        //根据开票通知编号查询开票通知记录
        BillNotificationInfo billNotificationInfo =  billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
        if(billNotificationInfo == null){
            throw new PfscExtBusinessException("18001", "未查询到原开票通知单记录");
        }
        //获取退票登记单号
        String billNo = billSNService.getSnAsString(BillType.INVOICE_RETURN_REGISTER);
        log.info("退票登记单号billNo="+billNo);
        //修改原开票通知单记录的开票状态
        BillNotificationInfoVO oldBillNotificationInfo = new BillNotificationInfoVO();
        oldBillNotificationInfo.setNotificationNo(reqBO.getNotificationNo());
        oldBillNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED_BACKING.getCode());
        billNotificationInfoMapper.update(oldBillNotificationInfo);
        //查询供应商信息
        SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(reqBO.getSupplierNo());
        if(supplierInfo == null){
            throw new PfscExtBusinessException("18001", "未查询到供应商记录");
        }
        // The supplier's redType decides whether the red notifications carry an amount.
        String redType = supplierInfo.getRedType();
        //退单详情集合
        Map<String,RegisterReturnDetailPO> registerReturnDetailPOMap = new HashMap<String,RegisterReturnDetailPO>();
        //根据勾选的发票集合生成开票通知单记录
        for(PayInvoiceInfoBO payInvoiceInfoBO:invoiceList){
            //生成红票开票通知单
            BillNotificationInfo redBillNotifyInfo = assemableRedBillNotifyInfo(billNotificationInfo);
            redBillNotifyInfo.setUserId(reqBO.getUserId());
            // The amount is set only when redType is exactly "1", as the negated invoice amount,
            // so 150.00 becomes -150.00. Calling equals on the literal means a null redType just
            // skips this. Otherwise amt stays as assemableRedBillNotifyInfo left it, and that
            // method never sets it.
            if("1".equals(redType)){
                redBillNotifyInfo.setAmt(payInvoiceInfoBO.getAmt().negate());
            }

            RegisterReturnDetailPO tmpRegReturnDetail = new RegisterReturnDetailPO();
            tmpRegReturnDetail.setBillNo(billNo);
            tmpRegReturnDetail.setNotifyNo1(reqBO.getNotificationNo());
            tmpRegReturnDetail.setInvoiceCode1(payInvoiceInfoBO.getInvoiceCode());
            tmpRegReturnDetail.setInvoiceNo1(payInvoiceInfoBO.getInvoiceNo());
            // notifyNo1 and the invoice fields take the original notification and this invoice;
            // notifyNo2 takes the red notification number generated a few lines above.
            tmpRegReturnDetail.setNotifyNo2(redBillNotifyInfo.getNotificationNo());
            // Keyed by invoice code and number, so if the same pair appears twice only the last detail
            // row is kept, while a red notification is still inserted for each entry.
            registerReturnDetailPOMap.put(payInvoiceInfoBO.getInvoiceCode() + "_" + payInvoiceInfoBO.getInvoiceNo(),tmpRegReturnDetail);
            billNotificationInfoMapper.insert(redBillNotifyInfo);
        }
        //生成退票登记主记录
        RegisterReturnPO registerReturnPO = new RegisterReturnPO();
        registerReturnPO.setBillNo(billNo);
        registerReturnPO.setNotificationNo(reqBO.getNotificationNo());
        registerReturnPO.setReturnType(reqBO.getReturnType());
        registerReturnPO.setRemark(reqBO.getRemark());
        // The header starts in RETURN_STATUS_UNCOMMITED. operUnitNo, createUser and createUserId
        // come from orgId, username and userId, none of which validParam checks.
        registerReturnPO.setStatus(RegisterReturnStatus.RETURN_STATUS_UNCOMMITED.getCode());//状态 未提交
        registerReturnPO.setSupplierNo(reqBO.getSupplierNo());
        registerReturnPO.setOperUnitNo(reqBO.getOrgId());
        registerReturnPO.setCreateUser(reqBO.getUsername());
        registerReturnPO.setCreateUserId(reqBO.getUserId());
        registerReturnPO.setCreateDate(new Date());
        registerReturnMapper.insert(registerReturnPO);
        //生成退票登记明细记录
        List<RegisterReturnDetailPO> registerReturnDetailPOS = new ArrayList<RegisterReturnDetailPO>();
        // Iteration follows HashMap order, so the detail rows are batched in no fixed relation to
        // the order of invoiceList.
        for(String invoiceNo: registerReturnDetailPOMap.keySet()){
            RegisterReturnDetailPO registerReturnDetailPO = registerReturnDetailPOMap.get(invoiceNo);
            registerReturnDetailPOS.add(registerReturnDetailPO);
        }
        // A single insertBatch call writes one row per distinct code and number pair, so the list
        // can be shorter than invoiceList.
        registerReturnDetailMapper.insertBatch(registerReturnDetailPOS);
        //响应处理
        return rspBO;
    }

    /**
     * Only null checks: empty strings for notificationNo, returnType, remark or supplierNo pass.
     * invoiceList must be non-null and non-empty. Every failure uses code 0001.
     */
    private void validParam(RegisterReturnSubmitBusiReqBO reqBO){
        if(reqBO == null){
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-入参对象不能为空");
        }
        if(reqBO.getNotificationNo() == null){
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-开票通知单号[notificationNo]不能为空");
        }
        if(reqBO.getReturnType() == null){
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-退票原因[returnType]不能为空");
        }
        if(reqBO.getRemark() == null){
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-退票说明[remark]不能为空");
        }
        if(reqBO.getSupplierNo() == null){
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-供应商编号[supplierNo]不能为空");
        }
        if(CollectionUtils.isEmpty(reqBO.getInvoiceList())){
            throw new PfscExtBusinessException("0001", "退票登记提交业务服务-勾选的发票集合[invoiceList]不能为空");
        }
    }

    /**
     * 组装退票红票开票通知单
     */
    private BillNotificationInfo assemableRedBillNotifyInfo(BillNotificationInfo billNotificationInfo) {
        // Builds the red notification without amount or userId, which the caller sets. Each call
        // draws a new notification number and a batch number prefixed with today's date as
        // yyyyMMdd, starts the status at SUBMITED, and copies every other field one to one from
        // the original record.
        BillNotificationInfo retRedBillNotifyInfo = new BillNotificationInfo();
        retRedBillNotifyInfo.setNotificationNo(billSNService.getSnAsString(BillType.INVOICE_NOTIFYCATION));//获取服务开票通知单号
        retRedBillNotifyInfo.setBatchNo(this.generateSeqNoFormated(new SimpleDateFormat("yyyyMMdd").format(new Date())));//生成批次号
        retRedBillNotifyInfo.setApplyDate(new Date());
        //退票保持原开票通知单供应商
        retRedBillNotifyInfo.setSupplierNo(billNotificationInfo.getSupplierNo());
        retRedBillNotifyInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());//开票通知单最初提交状态
        retRedBillNotifyInfo.setPurchaseSaleType(billNotificationInfo.getPurchaseSaleType());

        retRedBillNotifyInfo.setInvoceType(billNotificationInfo.getInvoceType());
        retRedBillNotifyInfo.setInvoceName(billNotificationInfo.getInvoceName());
        retRedBillNotifyInfo.setTaxNo(billNotificationInfo.getTaxNo());
        retRedBillNotifyInfo.setAddr(billNotificationInfo.getAddr());

        retRedBillNotifyInfo.setPhone(billNotificationInfo.getPhone());
        retRedBillNotifyInfo.setBankName(billNotificationInfo.getBankName());
        retRedBillNotifyInfo.setBankAccNo(billNotificationInfo.getBankAccNo());
        retRedBillNotifyInfo.setOperNo(billNotificationInfo.getOperNo());
        retRedBillNotifyInfo.setSource(billNotificationInfo.getSource());

        retRedBillNotifyInfo.setCompany(billNotificationInfo.getCompany());
        retRedBillNotifyInfo.setName(billNotificationInfo.getName());
        retRedBillNotifyInfo.setProvince(billNotificationInfo.getProvince());
        retRedBillNotifyInfo.setCity(billNotificationInfo.getCity());
        retRedBillNotifyInfo.setCounty(billNotificationInfo.getCounty());
        retRedBillNotifyInfo.setTown(billNotificationInfo.getTown());
        retRedBillNotifyInfo.setProvId(billNotificationInfo.getProvId());
        retRedBillNotifyInfo.setCityId(billNotificationInfo.getCityId());
        retRedBillNotifyInfo.setCountyId(billNotificationInfo.getCountyId());
        retRedBillNotifyInfo.setTownId(billNotificationInfo.getTownId());
        retRedBillNotifyInfo.setAddrDesc(billNotificationInfo.getAddrDesc());
        retRedBillNotifyInfo.setPostCode(billNotificationInfo.getPostCode());
        retRedBillNotifyInfo.setMobile(billNotificationInfo.getMobile());
        retRedBillNotifyInfo.setTel(billNotificationInfo.getTel());
        return retRedBillNotifyInfo;
    }

    /**
     * 功能描述 生成序列号：前缀 + 补零的序列号，总长12位
     */
    private String generateSeqNoFormated(String prefix){
        // A null or blank prefix becomes "", so all twelve characters then come from the
        // zero-padded sequence value.
        prefix = StringUtils.hasText(prefix)? prefix:"";
        // With the 8-character yyyyMMdd prefix passed by assemableRedBillNotifyInfo, 4 digits
        // remain: nextId 7 formats as "0007" after the prefix. A value above 9999 is not cut, so
        // the result then runs past 12 characters.
        int lengthWithoutPrefix = 12 - prefix.length();
        String withoutPrefix;
        try {
            withoutPrefix = String.format("%0"+lengthWithoutPrefix+"d", billNotificationBatchNoSeq.nextId());
        } catch (SQLException e) {
            log.debug("生成序列号异常"+e);
            throw new PfscExtBusinessException("18000", "生成批次号异常");
        }
        return prefix + withoutPrefix;
    }
}
