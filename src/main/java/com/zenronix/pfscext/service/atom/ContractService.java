/*
 * Resolves the purchase and sale contract numbers recorded for an order, choosing the lookup by
 * the order's source code. Depending on the source, the number comes from the supplier record,
 * from the purchase-unit record of the project or its parent, from a workflow contract-transfer
 * service fetched from the Spring context, or is assembled from a fixed prefix, the finance
 * config's unit name and the project name. A missing supplier or purchase-unit record raises a
 * business exception (18001 or 18004). A source that matches no branch yields an empty string.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.api.busi.WorkFlowFinishTransferContractService;
import com.zenronix.pfscext.api.busi.bo.WorkFlowFinishTransferContractReqBO;
import com.zenronix.pfscext.api.busi.bo.WorkFlowFinishTransferContractRspBO;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.SpringApplicationContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 合同相关
 */
@Service
public class ContractService {

    private static final Logger logger = LoggerFactory.getLogger(ContractService.class);

    /**
     * Supplies the purchase-unit record for a project or its parent, and the project name used in
     * error messages.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;
    /**
     * Used only on the purchase side for market-source orders, keyed by the order's supplier
     * number.
     */
    @Autowired
    private SupplierInfoMapper supplierInfoMapper;

    /**
     * 获取采购合同编号
     */
    public String obtainCghtbh(FinanceConfig financeConfig, PayPurchaseOrderInfoVO purchaseOrderVO) {

        // Returned unchanged when the source matches no branch, so callers receive an empty string
        // rather than null.
        String cghtbh = "";
        String source = purchaseOrderVO.getSource();

        // Calling equals on the constant keeps a null source from throwing; it falls through to
        // the empty result.
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)){
            //电力市场化需求采购合同编号，取供应商信息表中的有效合同编号
            SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(purchaseOrderVO.getSupplierNo());
            // Without a supplier row there is no contract to take, so the method fails with 18001
            // instead of returning empty.
            if(supplierInfo == null){
                throw new PfscExtBusinessException("18001",
                        "t_supplier_info\u8868\u4e2d\u672a\u914d\u7f6e\u91c7\u8d2d\u5408\u540c");
            }
            // Whatever the supplier record holds is returned, with no fallback value.
            cghtbh = supplierInfo.getEffectContactNo();
        } else if(OrderSource.ELECTRIC_AREA.getCode().equals(source)){

            Long purchaseProjectId = purchaseOrderVO.getPurchaseProjectId();
            //根据项目或他的父级项目相关采购合同
            PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(purchaseProjectId);
            // The project name is looked up a second time on the same ID only to build the error
            // message.
            if(purchaseUnitInfo == null) {
                String projectName = organizationInfoService.queryProjectName(purchaseProjectId).getAccountName();
                throw new PfscExtBusinessException("18004",
                        "\u6839\u636e\u8d26\u5957[\u8d26\u5957ID="+purchaseProjectId+"\uff0c\u8d26\u5957\u540d\u79f0="+projectName+"]\u67e5\u4e0d\u5230\u5408\u540c\u6216\u5176\u7236\u8d26\u5957\u7684\u5408\u540c\uff0c\u8bf7\u914d\u7f6e");
            }
            // For this source the purchase side uses the project name, not a contract number.
            cghtbh = purchaseUnitInfo.getPurchaseProjectName();
        } else if(OrderSource.CONSULT_PRICE.getCode().equals(source) || OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source)){

            // Looked up from the application context on each call rather than injected as a field.
            WorkFlowFinishTransferContractService transferContractService = SpringApplicationContext.getBean(WorkFlowFinishTransferContractService.class);
            WorkFlowFinishTransferContractReqBO reqBO = new WorkFlowFinishTransferContractReqBO();
            reqBO.setSource(source);
            // Only the purchase order ID is set, so the response's purchase contract code is the
            // field read below.
            reqBO.setPurchaseOrderId(purchaseOrderVO.getOrderId());
            WorkFlowFinishTransferContractRspBO rspBO = transferContractService.process(reqBO);
            // 发票的合同编号是：关联合同编号 如果关联合同编号没有值，则是本订单的采购合同编号
            if(rspBO != null){
                cghtbh = rspBO.getPurchaseContractCode();
            }
            // hasText rejects null, empty and whitespace-only values; a returned code of " "
            // therefore falls back to the order's own purchase order code.
            cghtbh = StringUtils.hasText(cghtbh) ? cghtbh : purchaseOrderVO.getPurchaseOrderCode();

        } else if(OrderSource.COAL_AREA.getCode().equals(source)){
            // 煤炭专区的类型
            Long purchaseProjectId = purchaseOrderVO.getPurchaseProjectId();
            //根据项目或他的父级项目相关采购合同
            PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(purchaseProjectId);
            if(purchaseUnitInfo == null) {
                String projectName = organizationInfoService.queryProjectName(purchaseProjectId).getAccountName();
                throw new PfscExtBusinessException("18004",
                        "\u6839\u636e\u8d26\u5957[\u8d26\u5957ID="+purchaseProjectId+"\uff0c\u8d26\u5957\u540d\u79f0="+projectName+"]\u67e5\u4e0d\u5230\u5408\u540c\u6216\u5176\u7236\u8d26\u5957\u7684\u5408\u540c\uff0c\u8bf7\u914d\u7f6e");
            }
            // Built as prefix|unitName|projectName. financeConfig is dereferenced only on this
            // path, so the other sources work with a null config.
            cghtbh = "\u7164\u70ad\u4e13\u533a|"+financeConfig.getUnitName()+"|"+purchaseUnitInfo.getPurchaseProjectName();
        }
        return cghtbh;
    }


    /**
     * 获取销售合同编号
     * 销售合同：
     * ①	电力市场化需求：取项目或其父级项目的销售合同编号
     * ②	电力地市电网需求：取项目或其父级项目的项目名称
     * ③	寻源标需求/寻源框需求：取“完成转合同”流程里的“销售合同编号”字段（若没有填写，取订单的“销售订单编号”）
     * ④	煤炭专区：取“煤炭专区|财务中心名称|项目名称”
     */
    public String obtainXshtbh(FinanceConfig financeConfig, SaleOrderInfoVO saleOrderVO) {
        // Unknown sources return this empty string, as on the purchase side.
        String xshtbh = "";
        String source = saleOrderVO.getSource();
        // ①	电力市场化需求：取销售合同编号
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            Long purchaseProjectId = saleOrderVO.getPurchaseProjectId();
            //根据项目或他的父级项目相关采购合同
            PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(purchaseProjectId);
            if(purchaseUnitInfo == null) {
                String projectName = organizationInfoService.queryProjectName(purchaseProjectId).getAccountName();
                throw new PfscExtBusinessException("18004",
                        "\u6839\u636e\u8d26\u5957[\u8d26\u5957ID="+purchaseProjectId+"\uff0c\u8d26\u5957\u540d\u79f0="+projectName+"]\u67e5\u4e0d\u5230\u5408\u540c\u6216\u5176\u7236\u8d26\u5957\u7684\u5408\u540c\uff0c\u8bf7\u914d\u7f6e");
            }
            // Market orders take the sale contract number from the purchase-unit record, whereas
            // the purchase side reads the supplier record.
            xshtbh = purchaseUnitInfo.getSaleContactNo();

            //② 电力地市电网需求：取项目名称
        } else if (OrderSource.ELECTRIC_AREA.getCode().equals(source)) {

            Long purchaseProjectId = saleOrderVO.getPurchaseProjectId();
            //根据项目或他的父级项目相关采购合同
            PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(purchaseProjectId);
            if(purchaseUnitInfo == null) {
                String projectName = organizationInfoService.queryProjectName(purchaseProjectId).getAccountName();
                throw new PfscExtBusinessException("18004",
                        "\u6839\u636e\u8d26\u5957[\u8d26\u5957ID="+purchaseProjectId+"\uff0c\u8d26\u5957\u540d\u79f0="+projectName+"]\u67e5\u4e0d\u5230\u5408\u540c\u6216\u5176\u7236\u8d26\u5957\u7684\u5408\u540c\uff0c\u8bf7\u914d\u7f6e");
            }
            // Same value as the purchase side's ELECTRIC_AREA branch, so both contract fields
            // carry the project name.
            xshtbh = purchaseUnitInfo.getPurchaseProjectName();

            //③	寻源标需求/寻源框需求：取“完成转合同”流程里的“销售合同编号”字段（若没有填写，取订单的“销售订单编号”）
        } else if (OrderSource.CONSULT_PRICE.getCode().equals(source) || OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source)) {
            WorkFlowFinishTransferContractService transferContractService = SpringApplicationContext.getBean(WorkFlowFinishTransferContractService.class);
            WorkFlowFinishTransferContractReqBO reqBO = new WorkFlowFinishTransferContractReqBO();
            reqBO.setSource(source);
            // The request carries the sale order ID, so the sale contract code is read from the
            // response.
            reqBO.setSaleOrderId(saleOrderVO.getOrderId());
            WorkFlowFinishTransferContractRspBO rspBO = transferContractService.process(reqBO);
            if (rspBO != null) {
                xshtbh = rspBO.getSaleContractCode();
            }
            // A blank or missing workflow code falls back to the order's sale order code,
            // following the same rule as the purchase side.
            xshtbh = StringUtils.hasText(xshtbh) ? xshtbh : saleOrderVO.getSaleOrderCode();
        } else if(OrderSource.COAL_AREA.getCode().equals(source)){
            // 煤炭专区：取“煤炭专区|财务中心名称|项目名称”
            Long purchaseProjectId = saleOrderVO.getPurchaseProjectId();
            //根据项目或他的父级项目相关采购合同
            PurchaseUnitInfo purchaseUnitInfo = organizationInfoService.queryParentAccount(purchaseProjectId);
            if(purchaseUnitInfo == null) {
                String projectName = organizationInfoService.queryProjectName(purchaseProjectId).getAccountName();
                throw new PfscExtBusinessException("18004",
                        "\u6839\u636e\u8d26\u5957[\u8d26\u5957ID="+purchaseProjectId+"\uff0c\u8d26\u5957\u540d\u79f0="+projectName+"]\u67e5\u4e0d\u5230\u5408\u540c\u6216\u5176\u7236\u8d26\u5957\u7684\u5408\u540c\uff0c\u8bf7\u914d\u7f6e");
            }
            // Same form as the purchase-side coal string, so given the same config and project
            // both contract numbers are equal.
            xshtbh = "\u7164\u70ad\u4e13\u533a|"+financeConfig.getUnitName()+"|"+purchaseUnitInfo.getPurchaseProjectName();
        }

        return xshtbh;
    }
}
