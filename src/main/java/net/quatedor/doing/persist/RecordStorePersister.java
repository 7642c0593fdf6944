/*
 * Saves a Persistable as one RMS record per string, in order, in a store named by getName, and
 * loads the records back into a Vector by record id.
 */
package net.quatedor.doing.persist;

import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RecordStorePersister implements Persister {

	private static RecordStorePersister instance = new RecordStorePersister();
	
	private RecordStorePersister() {
		
	}
	
	public static RecordStorePersister getInstance() {
		return instance;
	}
	
	public void persist(Persistable data) throws Exception {
		try {
			// Deleting first replaces the old records instead of appending to them, so ids restart
			// at 1 in the recreated store.
			RecordStore.deleteRecordStore(data.getName());
		} catch (RecordStoreNotFoundException ex) {
			//if the rs doesn't exists (doesn't matter)
		}
		RecordStore rs = RecordStore.openRecordStore(data.getName(), true);
		try {
			saveValues(rs, data);
		} finally {
			try {
				rs.closeRecordStore();
			} catch (Exception ex) {
				//nothing to do
			}
		}
	}
	
	private void saveValues(RecordStore rs, Persistable data) throws Exception {
		Vector values = data.getPersistableData();
		for (int i=0; i<values.size(); i++) {
			byte[] saving = values.elementAt(i).toString().getBytes();
			rs.addRecord(saving, 0, saving.length);
		}
	}

	public void load(Persistable data) throws Exception {
		// Opening with create=true turns a missing store into an empty one, so setData gets an
		// empty Vector.
		RecordStore rs = RecordStore.openRecordStore(data.getName(), true);
		Vector values = new Vector(0);
		// Record id i lands at Vector index i-1, the index each config item reads.
		int i = 1;
		while (i <= rs.getNumRecords()) {
			byte[] loading = rs.getRecord(i);
			values.addElement(new String(loading));
			i++;
		}
		data.setData(values);
		try {
			rs.closeRecordStore();
		} catch (Exception ex) {
			//nothing to do
		}
	}
}
