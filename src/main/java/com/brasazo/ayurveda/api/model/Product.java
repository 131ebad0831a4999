/*
 * MongoDB document for a catalog product. It is queried by name, category code, status with type,
 * and the popular flag; Lombok generates accessors and equality.
 */
package com.brasazo.ayurveda.api.model;

import com.brasazo.ayurveda.api.model.enums.Status;

import java.util.Date;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import lombok.Data;

@Data
@Document
public class Product {

	@Id
	private String id;
	private String productName;
	private String productType;
	private Status status;
	private String categoryCode;
	private Date createdDate;
	private boolean popular;
}
