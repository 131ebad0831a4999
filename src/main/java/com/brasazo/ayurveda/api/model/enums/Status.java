/*
 * Active or inactive flag shared by products, categories and users.
 */
package com.brasazo.ayurveda.api.model.enums;

public enum Status {
	ACTIVE, INACTIVE
}
