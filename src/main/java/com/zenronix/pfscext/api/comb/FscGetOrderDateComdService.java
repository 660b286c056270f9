/*
 * Declares one HSF operation, insertK3OrderDate, that takes no arguments and returns a
 * SynchronizationOrderDateRspBO.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.busi.bo.SynchronizationOrderDateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 入库单和出库单接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface FscGetOrderDateComdService {
  /**
   * It has no parameters, so callers cannot narrow its scope.
   */
  SynchronizationOrderDateRspBO insertK3OrderDate();
}
