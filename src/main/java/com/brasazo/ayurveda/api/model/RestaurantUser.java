/*
 * MongoDB document for a user found by exact username; its status holds ACTIVE or INACTIVE.
 */
package com.brasazo.ayurveda.api.model;

import com.brasazo.ayurveda.api.model.enums.Status;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import lombok.Data;

@Data
@Document
public class RestaurantUser {

	@Id
	private String id;
	private String username;
	private Status status;
}
