package net.quatedor.doing.persist;

import java.util.Vector;

/** 
 * This interface should be implemented by classes which are going to be persisted
 * by the application. The class MUST know how to persist itself.
 * The Persistable objects "persist" String objects only, so the class MUST know how
 * to convert/use its data as String (parsing it if it's necessary) or the manager class
 * should parse the object as Vector and manage itself the data as String or other kind of object*/
public interface Persistable {
	
	/**
	 * get the data which should be persisted by the persister*/
	Vector getPersistableData();
	
	/**
	 * Receives the data from the persister*/
	void setData(Vector data); 
	
	/**
	 * Return the name of the "registers" where to store the persisted data*/
	String getName();
	
	/**
	 * Return if there will be more than one "record" for this Persistable*/
	boolean isMultiple();
}
