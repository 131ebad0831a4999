/*
 * Result pair from an order report: summed amount and order count.
 */
package com.brasazo.ayurveda.api.service;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrderSummary {

	private double totalAmount;
	private long orderCount;
}
