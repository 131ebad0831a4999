/*
 * Spring Data repository for product categories. findByStatus is derived from its name: it matches
 * the status field and returns the page sized and offset by the Pageable.
 */
package com.brasazo.ayurveda.api.repository;

import com.brasazo.ayurveda.api.model.ProductCategory;
import com.brasazo.ayurveda.api.model.enums.Status;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.mongodb.repository.MongoRepository;

public interface ProductCategoryRepository extends MongoRepository<ProductCategory, String> {

	Page<ProductCategory> findByStatus(Status status, Pageable pageable);
}
