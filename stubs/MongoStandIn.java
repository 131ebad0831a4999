// Stand-in for a MongoDB server: the in-memory mongo-java-server package, bound on 127.0.0.1:27017
// until stopped (Ctrl+C). Run it as the README says; it is not part of the service.
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

	public static void main(String[] args) {
		new MongoServer(new MemoryBackend()).bind("127.0.0.1", 27017);
		System.out.println("MongoDB stand-in listening on 127.0.0.1:27017");
	}
}
