/*
 * Plain Java interface with the same two method names as BusiPayConfigDetailQryDetailNewService,
 * but over PayConfigDetailFscQryListReqBo and PayConfigDetailFscQryListRspBo. It carries no Feign
 * or mapping annotations, so nothing shown makes it a remote client.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;

public interface BusiPayConfigDetailQryDetailService {

	PayConfigDetailFscQryListRspBo payConfigDetailQryDetail(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo);

	PayConfigDetailFscQryListRspBo qryPayConfigDetailOrPayConfig(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo);
}
