/*
 * Carries payment numbers and a cancellation message; Lombok generates accessors, a builder, and
 * all-args and no-args constructors.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FscCancelPayApplyOrderReqBO implements Serializable {

    private List<String> payNos;

    private String cancelMsg;

}
