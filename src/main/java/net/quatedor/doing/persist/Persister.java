package net.quatedor.doing.persist;

/** Simple Persist class to store data in form of Strings*/
public interface Persister {
	
	/**
	 * Store the data to persisters' subsystem.
	 * @param data the information to save
	 * @throws Exception if the data couldn't be saved
	 * */
	void persist(Persistable data) throws Exception;
	
	/**
	 * Load the data from persisters' subsystem.
	 * @param data where to store the data*/
	void load(Persistable data) throws Exception;
}
