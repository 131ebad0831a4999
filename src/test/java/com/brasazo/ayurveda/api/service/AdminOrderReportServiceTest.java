/*
 * Integration tests for the order report service and the order repository queries, run against
 * five orders saved before each test. Orders sit on consecutive days at 10:00 UTC, so each range
 * below names exactly which orders fall inside. The usernames helper sorts the result, so
 * assertions do not depend on the order the database returns.
 */
package com.brasazo.ayurveda.api.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brasazo.ayurveda.api.StandInTest;
import com.brasazo.ayurveda.api.model.UserOrder;
import com.brasazo.ayurveda.api.model.enums.PaymentStatus;
import com.brasazo.ayurveda.api.repository.UserOrderRepository;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

class AdminOrderReportServiceTest extends StandInTest {

	@Autowired
	AdminOrderReportService adminOrderReportService;

	@Autowired
	UserOrderRepository userOrderRepository;

	static Instant day(int day) {
		// The "0" prefix keeps the day two digits, so only days 1 to 9 parse.
		return Instant.parse("2024-03-0" + day + "T10:00:00Z");
	}

	void order(String username, int day, Double amount, String orderStatus, PaymentStatus paymentStatus) {
		UserOrder order = new UserOrder();
		order.setUsername(username);
		order.setCreatedDate(Date.from(day(day)));
		order.setOrderTotalAmount(amount);
		order.setOrderStatus(orderStatus);
		order.setPaymentStatus(paymentStatus);
		userOrderRepository.save(order);
	}

	static List<String> usernames(List<UserOrder> orders) {
		return orders.stream().map(UserOrder::getUsername).sorted().toList();
	}

	@BeforeEach
	void orders() {
		userOrderRepository.deleteAll();
		order("asha", 1, 100.0, "DELIVERED", PaymentStatus.PAID);
		order("ravi", 2, 10.0, "DELIVERED", PaymentStatus.PENDING);
		order("mira", 3, 20.5, "PLACED", PaymentStatus.PAID);
		// omar's amount is null, so he counts as an order but adds nothing to a total.
		order("omar", 4, null, "DELIVERED", PaymentStatus.PAID);
		order("lata", 5, 100.0, "PLACED", PaymentStatus.FAILED);
	}

	@Test
	void sumsAndCountsOrdersInTheRange() {
		// Day 2 to day 4, both ends included: ravi 10.0 + mira 20.5 + omar null gives 30.5 over 3
		// orders.
		OrderSummary summary = adminOrderReportService.calculateTotalOrderAmountForAllUsers(Date.from(day(2)), Date.from(day(4)));
		assertEquals(30.5, summary.getTotalAmount());
		assertEquals(3, summary.getOrderCount());

		// No order falls on day 6 or 7, so the sum is 0.0 and the count 0.
		OrderSummary empty = adminOrderReportService.calculateTotalOrderAmountForAllUsers(Date.from(day(6)), Date.from(day(7)));
		assertEquals(0.0, empty.getTotalAmount());
		assertEquals(0, empty.getOrderCount());
	}

	@Test
	void orderQueriesReturnWhatTheySay() {
		PageRequest page = PageRequest.of(0, 10);
		assertEquals(List.of("asha", "omar", "ravi"), usernames(userOrderRepository.getOrderByStatus("DELIVERED", page).getContent()));
		// Day 2 at +05:30 is the same instant as day 2 in UTC, so ravi, delivered that day, is the
		// only match.
		assertEquals(List.of("ravi"), usernames(userOrderRepository.getOrderByStatusAndDate("DELIVERED",
				day(2).atOffset(ZoneOffset.ofHoursMinutes(5, 30)), page).getContent()));
		assertEquals(List.of("mira"), usernames(userOrderRepository.findByCreatedDate(Date.from(day(3)))));
		// Both endpoints count, so ravi on day 2 and mira on day 3 match.
		assertEquals(List.of("mira", "ravi"), usernames(userOrderRepository.findOrdersInBetween(Date.from(day(2)), Date.from(day(3)))));
		// Of the PAID orders, asha on day 1 drops out while mira and omar remain; lata failed.
		assertEquals(List.of("mira", "omar"),
				usernames(userOrderRepository.findOrdersByDateAndPaymentStatus("2024-03-02T10:00:00Z", PaymentStatus.PAID)));
		assertEquals("omar", userOrderRepository.findRestaurantUserByUsername("omar").getUsername());
	}
}
