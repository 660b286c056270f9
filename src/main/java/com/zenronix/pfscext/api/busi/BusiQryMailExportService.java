package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.QueryBillApplyForMailReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportBillApplyForMailVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName com.zenronix.pfscext.api.busi.BusiQryMailExportService
 * @description: 导出邮件台账
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryMailExportService")
public interface BusiQryMailExportService {
    /**
     * 导出邮件台账接口
     * @param reqBO
     */
    @PostMapping(value = "qryExportInvoiceForMail")
    PfscExtRspPageBaseBO<BusiExportBillApplyForMailVO> qryExportInvoiceForMail(@RequestBody QueryBillApplyForMailReqBO reqBO);
}
