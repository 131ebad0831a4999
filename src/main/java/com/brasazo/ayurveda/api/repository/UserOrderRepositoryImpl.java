package com.brasazo.ayurveda.api.repository;

import com.brasazo.ayurveda.api.model.RestaurantUser;

import org.springframework.beans.factory.annotation.Autowired;

class UserOrderRepositoryImpl {

	@Autowired
	RestaurantUserRepository restaurantUserRepository;

	public RestaurantUser findRestaurantUserByUsername(final String username) {
		return restaurantUserRepository.findRestaurantUserByUsername(username);
	}
}
