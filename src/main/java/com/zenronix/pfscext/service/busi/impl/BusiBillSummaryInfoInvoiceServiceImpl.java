/*
 * Registers an HSF provider for BusiBillSummaryInfoInvoiceService in the FSC_GROUP_DEV group, with
 * no members of its own.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiBillSummaryInfoInvoiceService;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiBillSummaryInfoInvoiceService.class)
public class BusiBillSummaryInfoInvoiceServiceImpl implements BusiBillSummaryInfoInvoiceService {
}
