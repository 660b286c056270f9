package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @ClassName FscQueryBalanceByObjIdReqBO
 * @Description 根据客户id查询供应商余额入参
 *      objId	        Long	必填	需要查询的客户id
 *      pageNo	            否	当前页
 *      pageSize	        否	每页显示数据数量
 */
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class FscQueryBalanceByObjIdReqBO extends PfscExtReqPageBaseBO {


    private Long objId;


}
