/*
 * Payment states an order can hold, stored by constant name.
 */
package com.brasazo.ayurveda.api.model.enums;

public enum PaymentStatus {
	PENDING, PAID, FAILED
}
