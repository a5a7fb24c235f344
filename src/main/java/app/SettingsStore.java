/*
 * Persists game flags in an RMS record and loads them back into the static settings array. Each
 * record holds a boolean, an int level and then one boolean per flag. saveSettings and
 * loadSettings each open the store themselves and close it when done.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class SettingsStore {

	public RecordStore settingsDB;
	public static boolean[] settings = new boolean[48];

	public SettingsStore(MainMenuCanvas mm) {
		try {
			settingsDB = RecordStore.openRecordStore("vmsV0" + "00" + "12321",
					true);
		} catch (Exception e) {
		}
		try {
			hasRecords();
		} catch (Exception e) {
		}
	}

	private boolean hasRecords() {
		boolean foundRecord = false;
		int num = -1;
		try {
			num = settingsDB.getNumRecords();
			if (num > 0)
				foundRecord = true;
		} catch (RecordStoreException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
		return foundRecord;
	}

	public final void saveSettings(boolean soundOn, int level, boolean[] levelsUnlocked) {
		try {

			settingsDB = RecordStore.openRecordStore("vmsV0" + "00" + "12321",
					true);

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(outputStream);
			// the leading flag is always stored as true
			out.writeBoolean(true);
			out.writeInt(level);

			for (int i = 0; i < levelsUnlocked.length; i++)
				out.writeBoolean(levelsUnlocked[i]);

			out.flush();
			byte[] buf = outputStream.toByteArray();

			int num = -1;
			int lastrec = 1;
			num = settingsDB.getNumRecords();

			if (num > 0) { // there is a record, and it is the last record. so
							// update it

				RecordEnumeration re = settingsDB.enumerateRecords(null, null,
						true);
				// Overwrites the id that the enumeration yields last, so exactly one record is
				// rewritten.
				while (re.hasNextElement()) {
					lastrec = re.nextRecordId();
				}
				settingsDB.setRecord(lastrec, buf, 0, buf.length);

			} else {

				settingsDB.addRecord(buf, 0, buf.length);

			}

			outputStream.reset();
			outputStream.close();
			out.close();
			settingsDB.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Problen in Write Setting DB=" + e);
		}
	}

	public final void loadSettings() {

		try {

			settingsDB = RecordStore.openRecordStore("vmsV0" + "00" + "12321",
					true);

			// Records are read into a fixed 1500-byte buffer. A record with fewer than 48 flags
			// leaves the later reads taking whatever bytes remain there, which are zeros if never
			// written.
			byte[] buf1 = new byte[1500];
			ByteArrayInputStream inputStream = new ByteArrayInputStream(buf1);
			DataInputStream in = new DataInputStream(inputStream);
			// Ids are taken as 1..count, and the last record read wins. A missing id throws into
			// the catch, which ends the load.
			for (int i = 1; i <= settingsDB.getNumRecords(); i++) {
				settingsDB.getRecord(i, buf1, 0);
				in.readBoolean();
				in.readInt();

				for (int j = 0; j < settings.length; j++)
					settings[j] = in.readBoolean();

				// Rewinds the stream to the buffer start for the next record.
				inputStream.reset();
			}
			inputStream.close();
			in.close();
			settingsDB.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Problen in Read Setting DB=" + e);
		}
	}
}
