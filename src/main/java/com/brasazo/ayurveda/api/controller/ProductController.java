/*
 * Exposes product REST endpoints under /product and allows cross-origin calls from any origin. The
 * status-and-type listing depends on the stored status of one restaurant user. If that user is
 * active, the listing is delegated to ProductService. If inactive, the page holds at most one
 * product looked up by a fixed id. The other endpoints build a PageRequest from the page and size
 * parameters and hand it to ProductRepository or ProductService. Delete looks the product up
 * first, so a missing id gets 404 instead of reaching the delete call.
 */
package com.brasazo.ayurveda.api.controller;

import com.brasazo.ayurveda.api.model.Product;
import com.brasazo.ayurveda.api.model.ProductCategory;
import com.brasazo.ayurveda.api.model.RestaurantUser;
import com.brasazo.ayurveda.api.model.enums.Status;
import com.brasazo.ayurveda.api.repository.ProductRepository;
import com.brasazo.ayurveda.api.repository.RestaurantUserRepository;
import com.brasazo.ayurveda.api.service.ProductService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.domain.Sort.Direction;
import org.springframework.data.domain.Sort.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * maxAge lets browsers cache preflight responses for 3600 seconds.
 */
@CrossOrigin(origins = "*", maxAge = 3600)
@RestController
@RequestMapping("/product")
public class ProductController {

	@Autowired
	ProductService productService; 
	
	@Autowired
	ProductRepository productRepository;

	@Autowired
	RestaurantUserRepository restaurantUserRepository;

	@GetMapping(value = "", produces = "application/json")
	public ResponseEntity<Page<Product>> getAllProductsByStatusAndType(@RequestParam String status,
			@RequestParam String productType,
			@RequestParam Integer page,
			@RequestParam Integer size) {
		// Results are sorted ascending by createdDate, and PageRequest pages are zero-based, so
		// page=1 and size=10 covers items 10 to 19.
		List<Order> sortList = new ArrayList<> ();
		sortList.add(new Order(Direction.ASC, "createdDate"));
		Sort sort = Sort.by(sortList);
		Pageable pageable = PageRequest.of(page, size, sort);
		
		// The user's status is compared by enum name, ignoring case, and it picks the branch
		// below.
		final RestaurantUser restaurantUser = restaurantUserRepository.findRestaurantUserByUsername("vsp");
		if (Status.ACTIVE.name().equalsIgnoreCase(restaurantUser.getStatus().name())) {
			Page<Product> productPage = productService.getAllProductsByStatusAndType(status, productType, pageable);
			return new ResponseEntity<> (productPage, HttpStatus.OK);
		} else if (Status.INACTIVE.name().equalsIgnoreCase(restaurantUser.getStatus().name())) {
			// An inactive restaurant only shows one fixed product
			Optional<Product> product = productRepository.findById("6305cd17ebaf4d6b5e201266");
			PageImpl<Product> pageableResult = null;
			// The total is 1 when the product exists and 0 otherwise, so the page metadata matches
			// the single fixed item whatever page was requested.
			if (product.isPresent()) {
				pageableResult = new PageImpl<>(Collections.singletonList(product.get()), pageable, 1);
			} else {
				pageableResult = new PageImpl<>(Collections.emptyList(), pageable, 0);
			}
			return new ResponseEntity<> (pageableResult, HttpStatus.OK);
		}
		
		// A status that is neither ACTIVE nor INACTIVE yields 200 with an empty body.
		return new ResponseEntity<> (null, HttpStatus.OK);
	}
	
	@PutMapping(value = "", produces = "application/json")
	public ResponseEntity<Product> updateProduct(@RequestBody Product product) {
		Product updatedProduct = productService.updateProduct(product);
		return new ResponseEntity<> (updatedProduct, HttpStatus.OK);
	}

	@GetMapping(value = "/popular", produces = "application/json")
	public ResponseEntity<Page<Product>> getPopularProducts(@RequestParam Integer page, @RequestParam Integer size) {
		// No Sort is given, so the order comes from the repository's popular-products query.
		Pageable pageable = PageRequest.of(page, size); 
		Page<Product> productPage = productRepository.findPopularProducts(pageable);
		return new ResponseEntity<>(productPage, HttpStatus.OK);
	}

	@GetMapping(value = "/category/status", produces = "application/json")
	public ResponseEntity<Page<ProductCategory>> getProductsCategory(@RequestParam Integer page, @RequestParam Integer size,
			@RequestParam (required = false) String status) {
		// Only "active" or "inactive" in any letter case gets past this check. A missing or other
		// value returns 400 before the service is called.
		if (status == null || (!status.equalsIgnoreCase("active") && !status.equalsIgnoreCase("inactive"))) {
			return ResponseEntity.badRequest().build();
		}
		// The service builds the whole response, including its HTTP status.
		return productService.getCategoriesByStatus(status, page, size);
	}

	@GetMapping(value = "/categoryCode", produces = "application/json")
	public ResponseEntity<Page<Product>> getProductByCategory(@RequestParam String categoryCode, @RequestParam Integer page, @RequestParam Integer size){
		Page<Product> productPage = null;
		// Any exception, including PageRequest.of rejecting a negative page or a size below 1, is
		// printed and turned into a 500 with no body.
		try {
			Pageable pageable = PageRequest.of(page, size);
			productPage = productRepository.findProductByCategoryCode(categoryCode, pageable);
			return new ResponseEntity<>(productPage, HttpStatus.OK);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ResponseEntity<>(HttpStatus.INTERNAL_SERVER_ERROR);

	}

	@GetMapping(value = "/names", produces = "application/json")
	public ResponseEntity<Page<String>> getAllProductNames(@RequestParam Integer page, @RequestParam Integer size) {
		Pageable pageable = PageRequest.of(page, size);
		List<String> productNames = productService.getAllProductNames(pageable);
		// The page total is the count of all products in the repository, while the content comes
		// from the service for the requested page.
		return new ResponseEntity<>(new PageImpl<>(productNames, pageable, productRepository.count()), HttpStatus.OK);
	}

	@GetMapping(value = "/name", produces = "application/json")
	public ResponseEntity<Product> getProductByname(@RequestParam String productName){
		// Whatever the service returns for this name is sent with status 200.
		Product product = productService.getProductDetailsByName(productName);
		return new ResponseEntity<>(product, HttpStatus.OK);
	}
		@DeleteMapping("/{id}")
		public ResponseEntity<String> deleteProduct(@PathVariable String id) {
			try {
				// Existence is checked first so an unknown id gives 404. Any exception from the
				// lookup or the delete becomes a 500 whose body carries the exception message.
				Optional<Product> productOptional = productService.getProductById(id);
				if (productOptional.isPresent()) {
					productService.deleteProductById(id);
					return ResponseEntity.ok("Product deleted successfully");
				} else {
					return ResponseEntity.status(HttpStatus.NOT_FOUND).body("Product not found");
				}
			} catch (Exception e) {
				return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("Error deleting product: " + e.getMessage());
			}
		}
	}
