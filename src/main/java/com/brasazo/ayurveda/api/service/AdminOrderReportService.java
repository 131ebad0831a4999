/*
 * Loads every order created within an inclusive date range, sums their totals and returns that sum
 * with the order count as an OrderSummary.
 */
package com.brasazo.ayurveda.api.service;

import com.brasazo.ayurveda.api.model.UserOrder;
import com.brasazo.ayurveda.api.repository.UserOrderRepository;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdminOrderReportService {

    private final UserOrderRepository userOrderRepository;

    @Autowired
    public AdminOrderReportService(UserOrderRepository userOrderRepository) {
        this.userOrderRepository = userOrderRepository;
    }

    public OrderSummary calculateTotalOrderAmountForAllUsers(Date startDate, Date endDate) {
        List<UserOrder> orders = userOrderRepository.findOrdersInBetweendate(startDate, endDate);

        // Null totals are left out of the sum but still counted below, so two orders of 10.0 and
        // null give 10.0 and a count of 2.
        double totalAmount = orders.stream()
                .filter(order -> order.getOrderTotalAmount() != null)
                .mapToDouble(UserOrder::getOrderTotalAmount)
                .sum();

        long orderCount = orders.size();

        return new OrderSummary(totalAmount, orderCount);
    }
}
