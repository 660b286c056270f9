package com.zenronix.pfscext.external.esb.api;

import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbJDAddressCheckAreaExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbJDAddressCheckAreaExternalRspBO;

/**
 * @功能：京东地址管理
 */
public interface FscEsbJDAddressExternalService {

    /**
     * @功能：京东地区查询
     */
    FscEsbJDAddressCheckAreaExternalRspBO dealCheckAreaJD(FscEsbJDAddressCheckAreaExternalReqBO req);

    /**
     * @功能：提货地址查询
     */
    FscEsbGetJDAddressFromAddressExternalRspBO gerJDAddressFromAddress(FscEsbGetJDAddressFromAddressExternalReqBO req);

}
