/*
 * Parcelable creator that rebuilds a BodyHandlerEntry by reading one strong binder from the parcel
 * and wrapping it with RemoteBodyHandler.Stub.asInterface; newArray returns an array of nulls of
 * the requested size.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

import handler.RemoteBodyHandler;

public final class BodyHandlerEntryCreator implements Parcelable.Creator<BodyHandlerEntry> {
	@Override public BodyHandlerEntry createFromParcel(Parcel parcel) {
		BodyHandlerEntry entry = new BodyHandlerEntry(null);
		entry.a = RemoteBodyHandler.Stub.asInterface(parcel.readStrongBinder());
		return entry;
	}

	@Override public BodyHandlerEntry[] newArray(int i) {
		return new BodyHandlerEntry[i];
	}
}
