/*
 * Holds one logged call, read from recent_table by ContactStore.readRecent, and moves it between
 * components by Parcel. The parcel constructor reads six strings, two ints and a long in exactly
 * the order writeToParcel writes them; changing one side without the other misreads every later
 * field.
 */
package core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of recent_table: a logged call.
 */
public class RecentCall implements Parcelable {

    public String dpUri, name, number, duration, time, date;
    /**
     * count and type hold the row's count and type columns; CallBroadcast matches the type column
     * against CallLog.Calls.MISSED_TYPE.
     */
    public int count, type;
    public long timeStamp;

    public RecentCall() {
    }

    protected RecentCall(Parcel in) {
        dpUri = in.readString();
        name = in.readString();
        number = in.readString();
        duration = in.readString();
        time = in.readString();
        date = in.readString();
        count = in.readInt();
        type = in.readInt();
        timeStamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dpUri);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(duration);
        dest.writeString(time);
        dest.writeString(date);
        dest.writeInt(count);
        dest.writeInt(type);
        dest.writeLong(timeStamp);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are held.
        return 0;
    }

    public static final Creator<RecentCall> CREATOR = new Creator<RecentCall>() {
        @Override
        public RecentCall createFromParcel(Parcel in) {
            return new RecentCall(in);
        }

        @Override
        public RecentCall[] newArray(int size) {
            return new RecentCall[size];
        }
    };
}
