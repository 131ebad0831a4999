/*
 * Base class for Spring Boot integration tests that drive the web layer through MockMvc. The
 * static field starts an in-memory MongoDB server when the class loads, and the dynamic property
 * points spring.data.mongodb.uri at it before the context starts.
 */
package com.brasazo.ayurveda.api;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Runs the application against the in-memory MongoDB stand-in, started once on a free port.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class StandInTest {

	/**
	 * The appended /test names the database; the connection string carries host and port.
	 */
	static final String MONGO_URI = new MongoServer(new MemoryBackend()).bindAndGetConnectionString() + "/test";

	@DynamicPropertySource
	static void mongo(DynamicPropertyRegistry registry) {
		registry.add("spring.data.mongodb.uri", () -> MONGO_URI);
	}
}
