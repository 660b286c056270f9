/*
 * Looks up warranty amounts for purchase and sale inspection ids. Each single-id method wraps its
 * id in a one-element list, calls the batch overload of the same name, and reads the id back out
 * of the returned map. It returns zero when the id is null or the batch call returns a null map.
 */
package com.zenronix.pfscext.service.atom;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 质保金金额查询
 *
 */
@Service
public class InvokePaycenterService {

	private static final Logger logger = LoggerFactory.getLogger(InvokePaycenterService.class);

	/**
	 * 批量查询指定采购验收单列表对应的质保金金额，暂未实现，返回null
	 * 
	 * @param inspectionIds
	 *            采购验收单Id列表
	 * @return Map(inspectionId,warrantyAmt)
	 */
	public Map<Long, BigDecimal> obtainWarrantyAmt4PurchaseInspection(List<Long> inspectionIds) {
		// Because this returns null, the single-id overload below always takes its null-map branch
		// and yields zero.
		return null;
	}

	/**
	 * 查询采购验收单对应的质保金金额
	 * 
	 * @param inspectionId
	 *            采购验收单Id
	 */
	public BigDecimal obtainWarrantyAmt4PurchaseInspection(Long inspectionId) {
		BigDecimal warrantyAmt = BigDecimal.ZERO;
		if (inspectionId == null) {
			return warrantyAmt;
		}

		Map<Long, BigDecimal> warrantyAmts = obtainWarrantyAmt4PurchaseInspection(Arrays.asList(inspectionId));
		if (warrantyAmts == null) {
			return warrantyAmt;
		}
		// Map.get yields null when the id has no entry, so the result can be null rather than
		// zero.
		warrantyAmt = warrantyAmts.get(inspectionId);

		return warrantyAmt;
	}

	/**
	 * 批量查询指定销售验收单列表对应的质保金金额，暂未实现，返回null
	 * 
	 * @param inspectionIds
	 *            销售验收单Id列表
	 * @return Map(inspectionId,warrantyAmt)
	 */
	public Map<Long, BigDecimal> obtainWarrantyAmt4SaleInspection(List<Long> inspectionIds) {
		return null;
	}

	/**
	 * 查询销售验收单对应的质保金金额
	 * 
	 * @param inspectionId
	 *            销售验收单Id
	 */
	public BigDecimal obtainWarrantyAmt4SaleInspection(Long inspectionId) {
		BigDecimal warrantyAmt = BigDecimal.ZERO;
		if (inspectionId == null) {
			return warrantyAmt;
		}

		// Same lookup as the purchase variant, but against the sale batch method.
		Map<Long, BigDecimal> warrantyAmts = obtainWarrantyAmt4SaleInspection(Arrays.asList(inspectionId));
		if (warrantyAmts == null) {
			return warrantyAmt;
		}
		warrantyAmt = warrantyAmts.get(inspectionId);

		return warrantyAmt;
	}

}
