/*
 * MongoDB order document: orderStatus is free text while paymentStatus is an enum,
 * orderTotalAmount is a boxed Double that may be null, and createdDate drives date queries.
 */
package com.brasazo.ayurveda.api.model;

import com.brasazo.ayurveda.api.model.enums.PaymentStatus;

import java.util.Date;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import lombok.Data;

@Data
@Document
public class UserOrder {

	@Id
	private String id;
	private String username;
	private String orderStatus;
	private PaymentStatus paymentStatus;
	private Double orderTotalAmount;
	private Date createdDate;
}
