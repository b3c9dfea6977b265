// Stand-in for the Dorvovan face service's ResultInfo: a face detection result crossing the service boundary.
package com.dorvovan.face.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultInfo implements Parcelable {

    public ResultInfo() {
    }

    protected ResultInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ResultInfo> CREATOR = new Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel in) {
            return new ResultInfo(in);
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };
}
