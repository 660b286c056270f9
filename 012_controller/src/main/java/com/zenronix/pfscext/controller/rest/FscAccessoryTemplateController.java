/*
 * Exposes one POST endpoint under fsc/accessoryTemplate that reads a JSON request body, hands it
 * unchanged to the injected accessory template query service and returns that service's response
 * object, which Spring serializes as the reply body. The controller holds no state beyond the
 * injected service reference.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.QryAccessoryTemplateInfoService;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName FscAccessoryTemplateController
 * @Description 附件模板查询服务类
 **/
@RestController
@RequestMapping("fsc/accessoryTemplate")
public class FscAccessoryTemplateController {

    /**
     * Spring fills this field after construction, and the handler below dereferences it, so
     * creating the controller outside the container would leave it null.
     */
    @Autowired
    private QryAccessoryTemplateInfoService qryAccessoryTemplateInfoService;
    /**
     * 功能描述:<br>
     * 〈根据编码查询附件模板〉
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoRspBO
     * @Description: 附件模板查询服务类
     */
    @PostMapping("/qryAccessoryTemplateByCode")
    public QryAccessoryTemplateInfoRspBO qryAccessoryTemplateByCode(@RequestBody QryAccessoryTemplateInfoReqBO reqBO) {
        return qryAccessoryTemplateInfoService.qryAccessoryTemplateByCode(reqBO);
    }
}
