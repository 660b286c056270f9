package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.AddAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AddAccessoryTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @ClassName AccessoryTemplateService
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface AccessoryTemplateService {

	/**
	 * 查询附件审批模板入口
	 *
	 * @param reqBo
	 * @return
	 */
	PfscExtRspPageBaseBO<AccessoryTemplateRspBO> qryAccessoryTemplateList(AccessoryTemplateReqBO reqBo);

	/**
	 * 新增附件审批模板入口
	 *
	 * @param reqBo
	 * @return
	 */
	AddAccessoryTemplateRspBO addAccessoryTemplate(AddAccessoryTemplateReqBO reqBo);

	/**
	 * 删除附件审批模板入口
	 *
	 * @param reqBo
	 * @return
	 */
	DelAccessoryTemplateRspBO deleteAccessoryTemplate(DelAccessoryTemplateReqBO reqBo);
}
