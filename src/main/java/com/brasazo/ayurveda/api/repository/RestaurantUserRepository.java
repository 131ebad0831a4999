/*
 * Spring Data repository for restaurant users, with a derived single-result lookup by exact
 * username.
 */
package com.brasazo.ayurveda.api.repository;

import com.brasazo.ayurveda.api.model.RestaurantUser;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface RestaurantUserRepository extends MongoRepository<RestaurantUser, String> {

	RestaurantUser findRestaurantUserByUsername(String username);
}
