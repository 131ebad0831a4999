/*
 * Spring Data repository for products. Most finders are derived from their method names;
 * findPopularProducts instead uses an explicit JSON filter on popular, so its name does not drive
 * the query.
 */
package com.brasazo.ayurveda.api.repository;

import com.brasazo.ayurveda.api.model.Product;
import com.brasazo.ayurveda.api.model.enums.Status;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

public interface ProductRepository extends MongoRepository<Product, String> {

	@Query("{'popular':true}")
	Page<Product> findPopularProducts(Pageable pageable);

	Page<Product> findProductByCategoryCode(String categoryCode, Pageable pageable);

	Page<Product> findByStatusAndProductType(Status status, String productType, Pageable pageable);

	/**
	 * Single-result lookup: returns null when no product has exactly this name.
	 */
	Product findByProductName(String productName);
}
