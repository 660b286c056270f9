/*
 * Turns a returned invoice-return bill into new blue invoice applications, one per original
 * application number found in its detail rows. For each original application it uses the invoice
 * numbers to load invoice details and collect item numbers and inspection ids. It then loads the
 * valid sale items of that application matching them and sums their amounts. It inserts a new
 * application that copies supplier and unit fields from the original and header and mailing fields
 * from the request, then links the detail rows to it. Finally the bill moves to the to-bill status
 * and the response lists the new numbers.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnApplyBlueInvoiceService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyBlueInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyBlueInvoiceRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.enums.SaleItemApplyInfoStatus;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/*
电子超市退票蓝字开票
 */
@Service
public class DzcsInvoiceReturnApplyBlueInvoiceServiceImpl implements DzcsInvoiceReturnApplyBlueInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnApplyBlueInvoiceServiceImpl.class);

    @Autowired
    private BillSNService billSNService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Override
    public DzcsInvoiceReturnApplyBlueInvoiceRspBO process(DzcsInvoiceReturnApplyBlueInvoiceReqBO reqBO) {
        // The guard skips building the concatenated request string when debug logging is off.
        if(logger.isDebugEnabled()) {
            logger.debug("蓝字开票申请服务（电子超市退票）入参："+reqBO);
        }
        //1.参数校验
        String billNo = reqBO.getBillNo();
        InvoiceHeaderVO invoiceInfo = reqBO.getInvoiceInfo();
        InvoiceMailAddrInfoVO mailAddrInfo = reqBO.getMailAddrInfo();

        // These checks run in order and the first failure throws, so a blank bill number is
        // reported before missing address or header data.
        if(!StringUtils.hasText(billNo)){
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        if(mailAddrInfo == null){
            throw new PfscExtBusinessException("0001", "发票邮寄地址不能为空");
        }
        if(invoiceInfo == null){
            throw new PfscExtBusinessException("0001", "发票抬头不能为空");
        }
        //2.退票单数据校验
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if(invoiceReturn == null){
            throw new PfscExtBusinessException("18001", "退票申请单号"+billNo+"没有退票申请记录");
        }
        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setBillNo(billNo);
        List<InvoiceReturnDetail> details = invoiceReturnDetailMapper.selectList(vo);
        // The detail check comes before the status check, so a bill without detail rows reports
        // missing details even when its status is also wrong.
        if(CollectionUtils.isEmpty(details)){
            throw new PfscExtBusinessException("18001", "退票申请单号"+billNo+"没有退票申请明细记录");
        }

        // Only a bill in the RETURNED status may proceed. Any other status throws with that
        // status's description from enumsService.
        if(!InvoiceReturnStatus.RETURNED.getCode().equals(invoiceReturn.getStatus())){
            throw new PfscExtBusinessException("0001", "状态必须是："+enumsService.getDescr(InvoiceReturnStatus.RETURNED));
        }
        //3.蓝字发票申请应与退票单申请记录一一对应才行，所以根据退票单的开票申请单根据发票进行归并
        Map<String,List<String>> applyNo1Map = new HashMap<>();
        for(InvoiceReturnDetail detail:details){
            if(applyNo1Map.containsKey(detail.getApplyNo1())){
                applyNo1Map.get(detail.getApplyNo1()).add(detail.getInvoiceNo1());
            }else{
                List<String> invoiceNo1s = new ArrayList<>();
                invoiceNo1s.add(detail.getInvoiceNo1());
                applyNo1Map.put(detail.getApplyNo1(),invoiceNo1s);
            }
        }
        // Collects each generated application number for the response message, in HashMap
        // iteration order rather than detail-row order.
        List<String> applyNo3s = new ArrayList<>();//存储申请单号
        //4.根据申请单号循环生成蓝字开票数据
        for(Map.Entry<String,List<String>> entry: applyNo1Map.entrySet()){
            String applyNo1 = entry.getKey();
            List<String> invoiceNo1s = entry.getValue();
            //根据发票号码查发票明细--为了得到要退的商品明细
            Page<Map<String,Object>> page = new Page<Map<String,Object>>(1,999999);
            SaleInvoiceDetailVO saleInvoiceDatailVO = new SaleInvoiceDetailVO();
            saleInvoiceDatailVO.setInvoiceNoList(invoiceNo1s);
            List<SaleInvoiceDetail> detailList = saleInvoiceDetailMapper.selectListPage(saleInvoiceDatailVO,page);
            if(CollectionUtils.isEmpty(detailList)){
                throw new PfscExtBusinessException("18000", "原发票数据对应的发票明细不存在");
            }
            // Sets remove repeated item numbers and inspection ids across the invoice details
            // before they are used as query filters.
            Set<Long> itemNoSet = new HashSet<>();
            Set<Long> inspectionIdSet = new HashSet<>();
            for(SaleInvoiceDetail invoiceDetail : detailList){
                itemNoSet.add(invoiceDetail.getItemNo());
                inspectionIdSet.add(invoiceDetail.getInspectionId());
            }
            //在原发票申请单基础上生成的开票申请单-按商品开票的数据查找
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setApplyNo(applyNo1);
            saleItemInfoVO.setSaleItemApplyInfoStatus(SaleItemApplyInfoStatus.VALID.getCode());
            saleItemInfoVO.setInspectionIdList(new ArrayList<>(inspectionIdSet));
            saleItemInfoVO.setItemNoList(new ArrayList<>(itemNoSet));
            // Restricts the sale items to this original application, VALID apply-info status, and
            // the collected inspection ids and item numbers. An empty result aborts the whole call
            // with 18000.
            List<SaleItemInfo> saleItems = saleItemInfoMapper.getListJoinSaleItemApplyInfo(saleItemInfoVO);
            if(CollectionUtils.isEmpty(saleItems)){
                throw new PfscExtBusinessException("18000", "根据开票申请单号["+applyNo1+"]查不到商品明细");
            }
            // Sums the matched sale item amounts into the new application's amount, starting from
            // zero. For example, 100.00 and 50.50 give 150.50.
            BigDecimal amt = BigDecimal.ZERO;
            for(SaleItemInfo saleItemInfo:saleItems){
                amt = amt.add(saleItemInfo.getAmount());
            }
            //源开票申请单--为了复制属性
            BillApplyInfo billApplyInfo1 = billApplyInfoMapper.selectByPrimaryKey(applyNo1);
            //构造开票单记录
            String applyNo3 = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);
            BillApplyInfo billApplyInfo3 = new BillApplyInfo();
            billApplyInfo3.setApplyNo(applyNo3);
            billApplyInfo3.setApplyDate(new Date());
            billApplyInfo3.setReturnBillNo(billNo);
            // The new record is blue, carries the summed amount, starts as NO_APPLY, and
            // references the return bill through returnBillNo.
            billApplyInfo3.setRedBlue(RedBlue.BLUE.getCode());
            billApplyInfo3.setAmt(amt);
            billApplyInfo3.setBillStatus(BillStatus.NO_APPLY.getCode());
            billApplyInfo3.setUserId(reqBO.getUserId());
            billApplyInfo3.setSource(billApplyInfo1.getSource());
            billApplyInfo3.setApplyType(billApplyInfo1.getApplyType());
            billApplyInfo3.setSupplierNo(billApplyInfo1.getSupplierNo());
            billApplyInfo3.setSupplierName(billApplyInfo1.getSupplierName());
            billApplyInfo3.setOperUnitNo(billApplyInfo1.getOperUnitNo());
            billApplyInfo3.setOperUnitName(billApplyInfo1.getOperUnitName());
            billApplyInfo3.setPayFeeType(billApplyInfo1.getPayFeeType());

            //-----以下是需要填入的字段
            billApplyInfo3.setInvoiceClasses(InvoiceClasses.PAPER_INVOICE.getCode());
            billApplyInfo3.setInvoiceType(String.valueOf(invoiceInfo.getInvoiceType()));
            billApplyInfo3.setInvoceName(invoiceInfo.getInvoiceTitle());
            billApplyInfo3.setTaxNo(invoiceInfo.getTaxpayerId());
            billApplyInfo3.setAddr(invoiceInfo.getAddress());
            billApplyInfo3.setPhone(invoiceInfo.getPhone());
            billApplyInfo3.setBankName(invoiceInfo.getBank());
            billApplyInfo3.setBankAcctNo(invoiceInfo.getAccount());
            billApplyInfo3.setName(mailAddrInfo.getName());
            billApplyInfo3.setProvince(mailAddrInfo.getProvince());
            billApplyInfo3.setCity(mailAddrInfo.getCity());
            billApplyInfo3.setCounty(mailAddrInfo.getCounty());
            // A town value of "0" is stored as null, and any other value is stored unchanged.
            billApplyInfo3.setTown("0".equals(mailAddrInfo.getTown())?null:mailAddrInfo.getTown());
            billApplyInfo3.setProvId(mailAddrInfo.getProvId());
            billApplyInfo3.setCityId(mailAddrInfo.getCityId());
            billApplyInfo3.setCountyId(mailAddrInfo.getCountyId());
            billApplyInfo3.setTownId(mailAddrInfo.getTownId());
            billApplyInfo3.setAddrDesc(mailAddrInfo.getAddrDesc());
            // The mailing address's tel fills the mobile column, and its specialPlane value fills
            // the tel column.
            billApplyInfo3.setMobile(mailAddrInfo.getTel());
            billApplyInfo3.setTel(mailAddrInfo.getSpecialPlane());
            billApplyInfo3.setPostCode(mailAddrInfo.getPostCode());
            // New applications are never marked urgent, and the remark is cleared.
            billApplyInfo3.setUrgedInvoice(YesNo.NO.getCode());
            billApplyInfo3.setRemark(null);
            billApplyInfoMapper.insert(billApplyInfo3);

            //保存新开票申请单与退票单申请对应关系
            InvoiceReturnDetailVO whereRecord = new InvoiceReturnDetailVO();
            whereRecord.setBillNo(billNo);
            whereRecord.setApplyNo1(applyNo1);
            InvoiceReturnDetailVO valueRecord = new InvoiceReturnDetailVO();
            valueRecord.setApplyNo3(applyNo3);
            invoiceReturnDetailMapper.updateBy(whereRecord,valueRecord);
            applyNo3s.add(applyNo3);
        }
        //5.修改状态为待开票
        invoiceReturn = new InvoiceReturn();
        invoiceReturn.setBillNo(billNo);
        invoiceReturn.setStatus(InvoiceReturnStatus.TO_BILL.getCode());
        invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
        DzcsInvoiceReturnApplyBlueInvoiceRspBO rspBO = new DzcsInvoiceReturnApplyBlueInvoiceRspBO();
        // The message reports how many applications were generated and lists their numbers joined
        // with a full-width comma. For example, two groups give a count of 2 followed by both
        // numbers.
        rspBO.setMsg("后台生成"+applyNo3s.size()+"个蓝字开票申请单，和原开票申请单一一对应："+ FscStringUtils.list2String(applyNo3s,"，"));
        return rspBO;
    }

}
