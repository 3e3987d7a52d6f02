// Plain stand-in for the id of a Google Drive item, as a picker result carries it.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveId implements Parcelable {
    private final String id;

    public DriveId(String id) {
        this.id = id;
    }

    /**
     * The folder returned ignores this id, unlike Google Drive's, which stands for the folder with
     * that id.
     */
    public DriveFolder asDriveFolder() {
        return new DriveFolder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel source) {
            return new DriveId(source.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };
}
