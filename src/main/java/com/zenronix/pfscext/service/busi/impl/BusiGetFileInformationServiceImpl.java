/*
 * Fetches archive records from the ERP system over an ESB HTTP endpoint and returns them to HSF
 * callers. The caller's request is copied into an ERP request object, sent as a JSON POST, and the
 * reply is checked three times: HTTP status, empty body, then the ERP error code. Only after all
 * three checks pass are the code, id and name of each returned item copied into the response,
 * which carries a fixed success code.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiGetFileInformationService;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationDataErpRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationDataRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationErpRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

/**
 * @Description: 通过ESB从ERP获取档案信息
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetFileInformationService.class)
public class BusiGetFileInformationServiceImpl implements BusiGetFileInformationService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetFileInformationServiceImpl.class);

    /**
     * The endpoint comes from configuration, and the default after the colon applies only when the
     * property is absent.
     */
    @Value("${ESB_GET_FILE_INFORMATION_ERP_URL:http://203.0.113.10:8001/OSN/api/getFileMsg/v1}")
    private String ESB_GET_FILE_INFORMATION_ERP_URL;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Override
    public BusiGetFileInformationRspBO getFileInformation(BusiGetFileInformationReqBO reqBO) {
        // reqBO must not be null, because toString is called on it before anything else.
        log.info("获取档案信息入参：{}", reqBO.toString());
        BusiGetFileInformationErpReqBO busiGetFileInformationErpReqBO = new BusiGetFileInformationErpReqBO();
        busiGetFileInformationErpReqBO.setFileType(reqBO.getFileType());
        // Organization and department are optional filters and are copied only when present;
        // fileType is copied even if null.
        if (reqBO.getPkOrg() != null) {
            busiGetFileInformationErpReqBO.setPkOrg(reqBO.getPkOrg());
        }
        if (reqBO.getPkDeptV() != null) {
            busiGetFileInformationErpReqBO.setPkDeptV(reqBO.getPkDeptV());
        }
        HttpRetBean httpRetBean;
        try {
            String reqEsbStr = JSON.toJSONString(busiGetFileInformationErpReqBO);
            log.info("请求地址:{}", ESB_GET_FILE_INFORMATION_ERP_URL);
            log.info("调用ESB获取档案信息接口请求报文:{}", reqEsbStr);
            // The JSON is sent as UTF-8 bytes, and any failure here, including a malformed URI, is
            // rethrown as external error 18002.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_FILE_INFORMATION_ERP_URL), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ESB获取档案信息ERP接口异常 {}", e);
            throw new PfscExternalBusinessException("18002", "调用ESB获取档案信息ERP接口异常");
        }
        // Any status other than exactly 200 counts as failure, even another 2xx, and raises a
        // plain RuntimeException rather than a business exception.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ESB获取档案信息ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_FILE_INFORMATION_ERP_URL);
            throw new RuntimeException("调用ESB获取档案信息ERP接口失败");
        }
        log.info("调用ESB获取档案信息ERP接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        // A null or empty body is rejected before parsing, so parseObject never sees empty input.
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ESB获取档案信息ERP接口响应报文为空");
            throw new RuntimeException("调用ESB获取档案信息ERP接口响应报文为空");
        }

        BusiGetFileInformationErpRspBO busiGetFileInformationErpRspBO = JSON.parseObject(returnString, BusiGetFileInformationErpRspBO.class);
        // Only the code "1" marks an ERP error. Any other code, including a missing one, is
        // treated as success.
        if ("1".equals(busiGetFileInformationErpRspBO.getCode())) {
            log.error("调用ESB获取档案信息ERP接口错误：{}", busiGetFileInformationErpRspBO.getMsg());
            throw new PfscExtBusinessException("失败", busiGetFileInformationErpRspBO.getMsg());
        }

        BusiGetFileInformationRspBO rspBO = new BusiGetFileInformationRspBO();
        List<BusiGetFileInformationDataErpRspBO> data = new ArrayList<>();
        List<BusiGetFileInformationDataErpRspBO> dataList = busiGetFileInformationErpRspBO.getDataList();
        // A null dataList becomes an empty list, so the response data is never null.
        if (dataList != null) {
            data.addAll(dataList);
        }
        List<BusiGetFileInformationDataRspBO> erpRspData = new ArrayList<>();
        // Items keep the ERP order, and only code, id and name are carried over.
        data.forEach(erpRspBO -> {
            BusiGetFileInformationDataRspBO rspBO1 = new BusiGetFileInformationDataRspBO();
            rspBO1.setCode(erpRspBO.getCode());
            rspBO1.setId(erpRspBO.getId());
            rspBO1.setName(erpRspBO.getName());
            erpRspData.add(rspBO1);
        });
        rspBO.setData(erpRspData);
        // "0000" with "成功" is the fixed success pair. Every failure path above throws instead of
        // returning a response.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
