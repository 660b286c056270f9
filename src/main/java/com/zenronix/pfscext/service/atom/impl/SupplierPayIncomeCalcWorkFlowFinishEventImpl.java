/*
 * Handles the end of an approval workflow for a supplier-payment income calculation bill. process
 * checks that a bill number is present and routes it by its prefix, "KPSQ" or "SRJS", to one of
 * two handlers. Two helpers turn one bill application record into a list of income-calculation
 * detail requests: one row per linked sales invoice, or one row per linked inquiry payment order.
 * Both helpers fill category fields from a shared finance map and set quantity, unit price and
 * receivable fields to zero. getProp reads a bean property by name through reflection.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.FinanceConfigMapper;
import com.zenronix.pfscext.dao.IncomeCalcMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.WFEventResult;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiOutStockIncomeCalcService;
import com.zenronix.pfscext.external.api.bo.BusiOutStockIncomeCalcDetailReqBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.QueryDictKeyValueService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.WorkFlowFinishEvent;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * The explicit bean name is the key under which Spring registers this WorkFlowFinishEvent
 * implementation.
 */
@Service("supplierPayIncomeCalcWorkFlowFinishEventImpl")
public class SupplierPayIncomeCalcWorkFlowFinishEventImpl implements WorkFlowFinishEvent{

    private static final Logger logger = LoggerFactory.getLogger(SupplierPayIncomeCalcWorkFlowFinishEventImpl.class);

    /**
     * Each collaborator field is assigned only in the constructor and is never reassigned in this
     * class.
     */
    private FinanceConfigMapper financeConfigMapper;

    private BillApplyInfoMapper billApplyInfoMapper;

    private InquiryPayOrderMapper inquiryPayOrderMapper;

    private BusiOutStockIncomeCalcService busiOutStockIncomeCalcService;

    private QueryDictKeyValueService queryDictKeyValueService;

    private OrganizationInfoService organizationInfoService;

    private EnumsService enumsService;

    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    private IncomeCalcMapper incomeCalcMapper;

    private UserInfoService userInfoService;

    /**
     * Constructor injection: Spring passes in every mapper and service, so all of them are set
     * before process can be called.
     */
    @Autowired
    public SupplierPayIncomeCalcWorkFlowFinishEventImpl(
            FinanceConfigMapper financeConfigMapper,
            BillApplyInfoMapper billApplyInfoMapper,
            InquiryPayOrderMapper inquiryPayOrderMapper,
            BusiOutStockIncomeCalcService busiOutStockIncomeCalcService,
            QueryDictKeyValueService queryDictKeyValueService,
            OrganizationInfoService organizationInfoService,
            EnumsService enumsService,
            SaleInvoiceInfoMapper saleInvoiceInfoMapper,
            IncomeCalcMapper incomeCalcMapper,
            UserInfoService userInfoService) {
        this.financeConfigMapper = financeConfigMapper;
        this.billApplyInfoMapper = billApplyInfoMapper;
        this.inquiryPayOrderMapper = inquiryPayOrderMapper;
        this.busiOutStockIncomeCalcService = busiOutStockIncomeCalcService;
        this.queryDictKeyValueService = queryDictKeyValueService;
        this.organizationInfoService = organizationInfoService;
        this.enumsService = enumsService;
        this.saleInvoiceInfoMapper = saleInvoiceInfoMapper;
        this.incomeCalcMapper = incomeCalcMapper;
        this.userInfoService = userInfoService;
    }

    @Override
    public WFEventResult process(WorkFlowDataInfo workFlowDataInfo, String billType, String billNo) {
        if(logger.isInfoEnabled()){
            logger.debug("供应商缴费收入计算单审批流结束处理入参：workFlowDataInfo="+workFlowDataInfo+",billType="+billType+",billNo="+billNo);
        }
        // billNo must contain non-whitespace text. Null, "" or "   " throw business code 0001
        // before routing, so the startsWith checks below never see null.
        if(!StringUtils.hasText(billNo)){
            throw new PfscExtBusinessException("0001","开票申请单号[billNo]不能为空");
        }
        WFEventResult wfEventResult = null;
        // The prefix match is case-sensitive. "KPSQ0001" takes the normal path and "SRJS0001"
        // takes the summary path. "kpsq0001" or any other prefix leaves wfEventResult null, and
        // process returns null.
        if(billNo.startsWith("KPSQ")){
            wfEventResult = processNormalKpsq(workFlowDataInfo,billType,billNo);
        }else if(billNo.startsWith("SRJS")){
            // The summary path receives only the bill number; the workflow data and billType are
            // not passed on.
            wfEventResult = processSummaryKpsq(billNo);
        }
        return wfEventResult;
    }

    /**
     * 普通收入计算单处理
     * @param workFlowDataInfo  审批流数据
     * @param billType          单据类型
     * @param billNo            单据号
     * @return
     */
    private WFEventResult processNormalKpsq(WorkFlowDataInfo workFlowDataInfo, String billType, String billNo){
        return null;
    }

    /**
     * 汇总收入计算单处理
     * @param billNo    单据号
     * @return
     */
    private WFEventResult processSummaryKpsq(String billNo) {
        return null;
    }

    /**
     * 明细-按发票维度
     * @param eachBillApplyInfo
     * @return
     */
    private List<BusiOutStockIncomeCalcDetailReqBO> getItemsByInvoice(BillApplyInfo eachBillApplyInfo, Map<String, String> financeMap) {
        //组装推送的数据
        List<BusiOutStockIncomeCalcDetailReqBO> items = new LinkedList<BusiOutStockIncomeCalcDetailReqBO>();
        //销售发票信息表查询
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        // The query filter carries only the application number, so every sales invoice tied to
        // this application becomes one detail row. If no invoices are found, the method returns an
        // empty list.
        saleInvoiceInfoVO.setApplyNo(eachBillApplyInfo.getApplyNo());
        List<SaleInvoiceInfo> invoices = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
        //按开票申请单查询对应的所有销售发票信息
        for (SaleInvoiceInfo saleInvoiceInfo : invoices) {
            BusiOutStockIncomeCalcDetailReqBO calcDetailReqBO = new BusiOutStockIncomeCalcDetailReqBO();
            //销售合同编号
            String xshtbh = enumsService.querySupplierPaySaleContactNo();
            calcDetailReqBO.setXshtbh(xshtbh);
            //供应商名称
            String supplierName = organizationInfoService.querySupplierName(eachBillApplyInfo.getSupplierNo());
            //交接内容(XXXX年XX月询比价结算)
            Calendar cal = Calendar.getInstance();
            // The settlement period is the current system date, not the invoice date.
            // Calendar.MONTH is zero-based, so running in March gives 2 + 1 = 3 and the text
            // "<year>年3月询比价结算".
            cal.setTime(new Date());
            // Only the platform use fee type, read from the application, gets the dated text;
            // every other fee type gets the plain "询比价结算".
            if(InquiryPayFeeType.PLAT_USE_FEE.getCode().equals(eachBillApplyInfo.getPayFeeType())){
                calcDetailReqBO.setJjnr(cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH)+1)+"月询比价结算");
            }else{
                calcDetailReqBO.setJjnr("询比价结算");
            }
            // The counterparty is the supplier name looked up by the application's supplier
            // number. The bank, account, tax number and address below come from the application,
            // with null replaced by an empty string.
            calcDetailReqBO.setWldw(supplierName);
            //开户银行
            calcDetailReqBO.setKhyh(eachBillApplyInfo.getBankName()==null?"":eachBillApplyInfo.getBankName());
            //银行账号
            calcDetailReqBO.setYhzh(eachBillApplyInfo.getBankAcctNo()==null?"":eachBillApplyInfo.getBankAcctNo());
            //纳税人识别号
            calcDetailReqBO.setNsrsbh(eachBillApplyInfo.getTaxNo()==null?"":eachBillApplyInfo.getTaxNo());
            //联系地址
            calcDetailReqBO.setLxdz(eachBillApplyInfo.getAddr()==null?"":eachBillApplyInfo.getAddr());
            //应收账款金额 无
            calcDetailReqBO.setYszkje(BigDecimal.ZERO);
            //本次冲销应收账款 无
            calcDetailReqBO.setBccxyszk(BigDecimal.ZERO);
            //保证金扣款
            calcDetailReqBO.setBzjkk(saleInvoiceInfo.getAmt());
            //商品分类
            calcDetailReqBO.setSpfl(financeMap.get("商品分类"));
            //业务事项
            calcDetailReqBO.setYwsx(financeMap.get("业务事项"));
            //商品种类
            calcDetailReqBO.setSpzl(financeMap.get("商品种类"));
            //计量单位
            calcDetailReqBO.setJldw(financeMap.get("计量单位"));
            //数量
            calcDetailReqBO.setAmount(BigDecimal.ZERO);
            //含税单价
            calcDetailReqBO.setHsdj(BigDecimal.ZERO);
            //含税金额
            calcDetailReqBO.setHsje(saleInvoiceInfo.getAmt());
            //税率，服务费默认值
            calcDetailReqBO.setTaxRate(enumsService.queryDefaultServiceFeeTaxRate());
            //税额
            calcDetailReqBO.setSe(saleInvoiceInfo.getTaxAmt());
            //不含税金额
            calcDetailReqBO.setBhsje(saleInvoiceInfo.getUntaxAmt());
            //已收金额
            calcDetailReqBO.setYsje(BigDecimal.ZERO);
            // The invoice amount fills both the deposit deduction and the tax-inclusive amount,
            // and its tax and untaxed amounts are copied over. For example, an invoice with amt
            // 106, taxAmt 6 and untaxAmt 100 gives bzjkk = hsje = 106, se = 6 and bhsje = 100. The
            // tax rate is always the default service-fee rate, not one read from the invoice.
            items.add(calcDetailReqBO);
        }
        // Rows keep the order in which the mapper returned the invoices.
        return items;
    }

    /**
     * 明细-按询比价单维度
     * @param eachBillApplyInfo
     * @param financeMap
     * @return
     */
    private List<BusiOutStockIncomeCalcDetailReqBO> getItemsByOrder(BillApplyInfo eachBillApplyInfo,
                                                                    Map<String, String> financeMap) {
        //组装推送的数据
        List<BusiOutStockIncomeCalcDetailReqBO> items = new LinkedList<BusiOutStockIncomeCalcDetailReqBO>();
        //询比价支付单信息查询
        InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
        // Payment orders are filtered by the application number alone, so each inquiry payment
        // order under this application becomes one row.
        inquiryPayOrderExt.setApplyNo(eachBillApplyInfo.getApplyNo());
        // An empty order list skips the loop and returns an empty list.
        List<InquiryPayOrder> orderList = inquiryPayOrderMapper.getList(inquiryPayOrderExt);
        //按开票申请单查询对应的所有支付单信息
        for (InquiryPayOrder order : orderList) {
            BusiOutStockIncomeCalcDetailReqBO calcDetailReqBO = new BusiOutStockIncomeCalcDetailReqBO();
            //销售合同编号
            String xshtbh = enumsService.querySupplierPaySaleContactNo();
            calcDetailReqBO.setXshtbh(xshtbh);
            //供应商名称
            String supplierName = organizationInfoService.querySupplierName(order.getSupplierId());
            //交接内容(XXXX年XX月询比价结算)
            Calendar cal = Calendar.getInstance();
            //取支付完成时间的日期，无则取支付开始时间
            if(order.getPayFinshTime()!=null){
                // The period date is taken from the payment finish time, or else the payment start
                // time. If both are null, the calendar keeps the current time from getInstance.
                // For example, an order with only a start time in July produces "<year>年7月询比价结算".
                cal.setTime(order.getPayFinshTime());
            } else if(order.getPayStartTime()!=null){
                cal.setTime(order.getPayStartTime());
            }
            // Unlike the invoice variant, the fee type here is read from each order, so orders
            // under one application can get different settlement texts.
            if(InquiryPayFeeType.PLAT_USE_FEE.getCode().equals(order.getPayFeeType())){
                calcDetailReqBO.setJjnr(cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH)+1)+"月询比价结算");
            }else{
                calcDetailReqBO.setJjnr("询比价结算");
            }
            // The supplier name is looked up by the order's supplier id, while the bank and tax
            // details below still come from the parent application.
            calcDetailReqBO.setWldw(supplierName);
            //开户银行
            calcDetailReqBO.setKhyh(eachBillApplyInfo.getBankName()==null?"":eachBillApplyInfo.getBankName());
            //银行账号
            calcDetailReqBO.setYhzh(eachBillApplyInfo.getBankAcctNo()==null?"":eachBillApplyInfo.getBankAcctNo());
            //纳税人识别号
            calcDetailReqBO.setNsrsbh(eachBillApplyInfo.getTaxNo()==null?"":eachBillApplyInfo.getTaxNo());
            //联系地址
            calcDetailReqBO.setLxdz(eachBillApplyInfo.getAddr()==null?"":eachBillApplyInfo.getAddr());
            //应收账款金额 无
            calcDetailReqBO.setYszkje(BigDecimal.ZERO);
            //本次冲销应收账款 无
            calcDetailReqBO.setBccxyszk(BigDecimal.ZERO);
            //保证金扣款
            calcDetailReqBO.setBzjkk(order.getPayMoney());
            //商品分类
            calcDetailReqBO.setSpfl(financeMap.get("商品分类"));
            //业务事项
            calcDetailReqBO.setYwsx(financeMap.get("业务事项"));
            //商品种类
            calcDetailReqBO.setSpzl(financeMap.get("商品种类"));
            //计量单位
            calcDetailReqBO.setJldw(financeMap.get("计量单位"));
            //数量
            calcDetailReqBO.setAmount(BigDecimal.ZERO);
            //含税单价
            calcDetailReqBO.setHsdj(BigDecimal.ZERO);
            //含税金额
            calcDetailReqBO.setHsje(order.getPayMoney());
            //税率，服务费默认值
            calcDetailReqBO.setTaxRate(enumsService.queryDefaultServiceFeeTaxRate());
            //税额
            calcDetailReqBO.setSe(order.getTaxAmt());
            //不含税金额
            calcDetailReqBO.setBhsje(order.getUntaxAmt());
            //已收金额
            calcDetailReqBO.setYsje(BigDecimal.ZERO);
            // payMoney fills both the deposit deduction and the tax-inclusive amount, and the
            // order's tax and untaxed amounts are copied over. Quantity, unit price, receivables
            // and received amount stay zero for every row.
            items.add(calcDetailReqBO);
        }
        return items;
    }

    /**
     * Reads a property through commons-beanutils, which returns its String form rather than the
     * raw typed value.
     */
    private Object getProp(Object bean, String name) {
        Object v = null;
        try {
            // The property name may be a nested or indexed beanutils expression, since it is
            // passed straight through.
            v = BeanUtils.getProperty(bean, name);
        } catch (Exception e) {
            // Any failure, such as an unknown property or a getter that throws, is logged together
            // with the name and swallowed. The error text refers to filling an Excel data column.
            logger.error("读取Bean属性到Excel数据列失败,name="+name,e);
        }
        // The result is null both when reading fails and when the property itself is null, so
        // callers cannot tell these cases apart.
        return v;
    }
}
