/*
 * Carries a contact's name, number and photo URI between components by Parcel; the parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone contact: name, number and photo.
 */
public class ContactInfo implements Parcelable {

    public String name, number;
    public Uri photoUri;

    public ContactInfo() {
    }

    protected ContactInfo(Parcel in) {
        name = in.readString();
        number = in.readString();
        // Reading a Uri needs its class loader to rebuild the object.
        photoUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
        dest.writeParcelable(photoUri, flags);
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
