/*
 * Starts the Spring Boot application with DataSource auto-configuration excluded, so no JDBC data
 * source is set up at startup.
 */
package com.brasazo.ayurveda.api;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;

@SpringBootApplication(exclude = DataSourceAutoConfiguration.class)
public class LaturOnlineApplication {
	
	public static void main(String[] args) {
		SpringApplication.run(LaturOnlineApplication.class, args);
	}
	
}
