/*
 * Integration tests that call the product endpoints through MockMvc against the in-memory MongoDB,
 * then check the JSON or the status. Before each test the product collection is reset to four
 * known products. Each test names the products it expects by productName. Tests that also need
 * categories or restaurant users clear and fill those collections themselves, because a shared
 * database keeps them between tests.
 */
package com.brasazo.ayurveda.api.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.brasazo.ayurveda.api.StandInTest;
import com.brasazo.ayurveda.api.model.Product;
import com.brasazo.ayurveda.api.model.ProductCategory;
import com.brasazo.ayurveda.api.model.RestaurantUser;
import com.brasazo.ayurveda.api.model.enums.Status;
import com.brasazo.ayurveda.api.repository.ProductCategoryRepository;
import com.brasazo.ayurveda.api.repository.ProductRepository;
import com.brasazo.ayurveda.api.repository.RestaurantUserRepository;

import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

class ProductControllerTest extends StandInTest {

	@Autowired
	MockMvc mockMvc;

	@Autowired
	ProductRepository productRepository;

	@Autowired
	ProductCategoryRepository productCategoryRepository;

	@Autowired
	RestaurantUserRepository restaurantUserRepository;

	@BeforeEach
	void products() {
		// Clearing first keeps documents saved by earlier tests, such as Ashwagandha, out of the
		// counts.
		productRepository.deleteAll();
		// Tulsi gets a fixed id so tests can delete it and check the result; the other products
		// get ids from Mongo.
		product("6305cd17ebaf4d6b5e201266", "Tulsi", Status.ACTIVE, "herb", true, 2000);
		product(null, "Brahmi", Status.ACTIVE, "herb", false, 1000);
		product(null, "Neem", Status.INACTIVE, "herb", false, 500);
		product(null, "Sesame", Status.ACTIVE, "oil", true, 500);
	}

	/**
	 * createdAt is epoch milliseconds, so Brahmi at 1000 precedes Tulsi at 2000.
	 */
	void product(String id, String productName, Status status, String productType, boolean popular, long createdAt) {
		Product product = new Product();
		product.setId(id);
		product.setProductName(productName);
		product.setStatus(status);
		product.setProductType(productType);
		// Category code is the type uppercased: herb becomes HERB and oil becomes OIL.
		product.setCategoryCode(productType.toUpperCase());
		product.setPopular(popular);
		product.setCreatedDate(new Date(createdAt));
		productRepository.save(product);
	}

	@Test
	void listsProductsByTheRestaurantStatus() throws Exception {
		RestaurantUser vsp = new RestaurantUser();
		vsp.setUsername("vsp");
		vsp.setStatus(Status.ACTIVE);
		// Only vsp exists, so the endpoint reads this user's status.
		restaurantUserRepository.deleteAll();
		restaurantUserRepository.save(vsp);
		String url = "/product?status=active&productType=herb&page=0&size=5";
		// The ordered match lists ACTIVE herbs: Neem drops out as INACTIVE and Sesame as oil, and
		// Brahmi comes before Tulsi.
		mockMvc.perform(get(url)).andExpect(jsonPath("$.content[*].productName", contains("Brahmi", "Tulsi")));

		vsp.setStatus(Status.INACTIVE);
		restaurantUserRepository.save(vsp);
		// With the user INACTIVE, only Tulsi, the popular herb, is expected.
		mockMvc.perform(get(url)).andExpect(jsonPath("$.content[*].productName", contains("Tulsi")));
		productRepository.deleteById("6305cd17ebaf4d6b5e201266");
		// With Tulsi gone, no popular herb remains, so the page is empty.
		mockMvc.perform(get(url)).andExpect(jsonPath("$.content").isEmpty());
	}

	@Test
	void savesAndFindsProductsByName() throws Exception {
		// A body with only productName has no id, so the save assigns one.
		mockMvc.perform(put("/product").contentType(MediaType.APPLICATION_JSON).content("{\"productName\":\"Ashwagandha\"}"))
				.andExpect(jsonPath("$.id").isNotEmpty());
		mockMvc.perform(get("/product/name?productName=Ashwagandha")).andExpect(jsonPath("$.productName").value("Ashwagandha"));
	}

	@Test
	void listsPopularProductsByCategoryCodeAndNames() throws Exception {
		// Tulsi and Sesame are the two popular products.
		mockMvc.perform(get("/product/popular?page=0&size=5"))
				.andExpect(jsonPath("$.content[*].productName", containsInAnyOrder("Tulsi", "Sesame")));
		// The category filter ignores status, so the INACTIVE Neem is included.
		mockMvc.perform(get("/product/categoryCode?categoryCode=HERB&page=0&size=5"))
				.andExpect(jsonPath("$.content[*].productName", containsInAnyOrder("Tulsi", "Brahmi", "Neem")));
		// Size 2 caps the four products at two names.
		mockMvc.perform(get("/product/names?page=0&size=2")).andExpect(jsonPath("$.content.length()").value(2));
	}

	@Test
	void listsCategoriesByStatusOr400() throws Exception {
		productCategoryRepository.deleteAll();
		// ACTIVE appears twice, so the lowercase "active" query expects exactly 2.
		for (Status status : new Status[] {Status.ACTIVE, Status.ACTIVE, Status.INACTIVE}) {
			ProductCategory category = new ProductCategory();
			category.setStatus(status);
			productCategoryRepository.save(category);
		}
		mockMvc.perform(get("/product/category/status?status=active&page=0&size=5")).andExpect(jsonPath("$.content.length()").value(2));
		// A missing status and an unknown one such as "paused" are both expected as 400.
		mockMvc.perform(get("/product/category/status?page=0&size=5")).andExpect(status().isBadRequest());
		mockMvc.perform(get("/product/category/status?status=paused&page=0&size=5")).andExpect(status().isBadRequest());
	}

	@Test
	void deletesProductsOr404() throws Exception {
		mockMvc.perform(delete("/product/6305cd17ebaf4d6b5e201266")).andExpect(content().string("Product deleted successfully"));
		// The second delete of the same id finds nothing and expects 404 with its message.
		mockMvc.perform(delete("/product/6305cd17ebaf4d6b5e201266")).andExpect(status().isNotFound())
				.andExpect(content().string("Product not found"));
	}
}
