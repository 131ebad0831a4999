/*
 * Turns request-level arguments into repository calls for products and categories. Status strings
 * arrive in any case and are uppercased to the Status constant before querying, and paging either
 * comes in as a Pageable or is built from a page index and size. Lookups, saves and deletes pass
 * straight through to ProductRepository.
 */
package com.brasazo.ayurveda.api.service;

import com.brasazo.ayurveda.api.model.Product;
import com.brasazo.ayurveda.api.model.ProductCategory;
import com.brasazo.ayurveda.api.model.enums.Status;
import com.brasazo.ayurveda.api.repository.ProductCategoryRepository;
import com.brasazo.ayurveda.api.repository.ProductRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

@Service
public class ProductService {

	@Autowired
	ProductRepository productRepository;

	@Autowired
	ProductCategoryRepository productCategoryRepository;

	public Page<Product> getAllProductsByStatusAndType(String status, String productType, Pageable pageable) {
		// "active" becomes ACTIVE; a null status throws NullPointerException, and an unknown word
		// such as "paused" makes valueOf throw IllegalArgumentException.
		return productRepository.findByStatusAndProductType(Status.valueOf(status.toUpperCase()), productType, pageable);
	}

	public Product updateProduct(Product product) {
		// Inserts when id is null and Mongo assigns one; otherwise it replaces the document with
		// that id.
		return productRepository.save(product);
	}

	public ResponseEntity<Page<ProductCategory>> getCategoriesByStatus(String status, Integer page, Integer size) {
		// PageRequest.of rejects a negative page or a size below 1, and a null Integer fails on
		// unboxing.
		Pageable pageable = PageRequest.of(page, size);
		return ResponseEntity.ok(productCategoryRepository.findByStatus(Status.valueOf(status.toUpperCase()), pageable));
	}

	public List<String> getAllProductNames(Pageable pageable) {
		// Maps the page to names and keeps only its content, so paging totals are dropped.
		return productRepository.findAll(pageable).map(Product::getProductName).getContent();
	}

	public Product getProductDetailsByName(String productName) {
		return productRepository.findByProductName(productName);
	}

	public Optional<Product> getProductById(String id) {
		return productRepository.findById(id);
	}

	public void deleteProductById(String id) {
		productRepository.deleteById(id);
	}
}
