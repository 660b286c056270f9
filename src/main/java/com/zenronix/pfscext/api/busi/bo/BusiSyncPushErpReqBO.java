/*
 * Request that names, through applyNoList, which application numbers the ERP sync handles; Lombok
 * @Data supplies the accessors.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

/**
 * @description: 同步ERP
 */
@Data
public class BusiSyncPushErpReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 6412417737404669334L;
    /**申请单号集合*/
    private List<String> applyNoList;

}
