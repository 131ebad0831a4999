/*
 * Registers a writing converter with Spring Data MongoDB, so OffsetDateTime values bound for the
 * database are stored as java.util.Date. The MongoCustomConversions bean is what makes Spring Data
 * use it when mapping entities and query parameters.
 */
package com.brasazo.ayurveda.api.config;

import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.Date;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;
import org.springframework.data.convert.WritingConverter;
import org.springframework.data.mongodb.core.convert.MongoCustomConversions;

@Configuration
public class MongoConfig {

	// MongoDB has no OffsetDateTime type: write it as the Date of the same instant.
	@WritingConverter
	static class OffsetDateTimeToDateConverter implements Converter<OffsetDateTime, Date> {

		@Override
		public Date convert(OffsetDateTime source) {
			// An offset such as +05:30 changes no instant, so two OffsetDateTimes naming the same
			// moment store the same Date.
			return Date.from(source.toInstant());
		}
	}

	@Bean
	public MongoCustomConversions mongoCustomConversions() {
		return new MongoCustomConversions(Collections.singletonList(new OffsetDateTimeToDateConverter()));
	}
}
