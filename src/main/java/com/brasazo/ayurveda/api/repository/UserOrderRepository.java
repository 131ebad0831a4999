/*
 * Spring Data MongoDB repository over UserOrder documents with String ids; each JSON @Query binds
 * method arguments by position, ?0 to the first and ?1 to the second.
 */
package com.brasazo.ayurveda.api.repository;

import com.brasazo.ayurveda.api.model.RestaurantUser;
import com.brasazo.ayurveda.api.model.UserOrder;
import com.brasazo.ayurveda.api.model.enums.PaymentStatus;

import java.time.OffsetDateTime;
import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

public interface UserOrderRepository extends MongoRepository<UserOrder, String> {

	@Query("{username:?0}")
	RestaurantUser findRestaurantUserByUsername(final String username);

	/**
	 * createdDate is matched for equality, so only orders stamped with exactly that instant are
	 * paged back.
	 */
	@Query("{'$and':[{ 'orderStatus':?0}, {'createdDate':?1}]}")
	public Page<UserOrder> getOrderByStatusAndDate( String orderStatus,  OffsetDateTime createdDate,Pageable pageable);
	
	@Query("{'orderStatus':?0}")
	public Page<UserOrder> getOrderByStatus(String orderStatus,Pageable pageable);
	
	public List<UserOrder> findByCreatedDate(final Date createdDate);
	
	/**
	 * Both bounds are inclusive, so an order created exactly at endDate is returned.
	 */
	@Query("{'createdDate' : { $gte: ?0, $lte: ?1 } }")
	List<UserOrder> findOrdersInBetween(final Date startDate, final Date endDate);
	
	@Query(value = "{'createdDate' : { $gte: ?0, $lte: ?1 } }")
	List<UserOrder> findOrdersInBetweendate(final Date startDate, final Date endDate);
	
	/**
	 * startDate is passed as text inside a $date operator, and only a lower bound on createdDate
	 * applies.
	 */
	@Query(value = "{'$and':[{'createdDate' : { $gte: { '$date' : ?0 }}}, {'paymentStatus' : ?1 } ]}")
	List<UserOrder> findOrdersByDateAndPaymentStatus(String startDate,PaymentStatus paymentStatus);
	
    
}
