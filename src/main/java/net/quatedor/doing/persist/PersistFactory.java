package net.quatedor.doing.persist;

/** This class is in charge of abstracting the subsystem used to persist the data of the objects*/
public class PersistFactory {

	public static final int RECORDSTORE_PERSISTER = 1; 
	
	/**
	 * Only RECORDSTORE_PERSISTER is known. Any other type returns null.
	 */
	public static Persister getPersisterInstance(int type) {
		switch (type) {
		case RECORDSTORE_PERSISTER:
			return RecordStorePersister.getInstance();
		}
		return null;
	}
}
