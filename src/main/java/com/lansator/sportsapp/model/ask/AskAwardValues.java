/*
 * Holds the paid-question reward options: getData gives a DataEntity whose values list holds
 * ValuesEntity items, each with a label, a value and an id. Unlike DataEntity, ValuesEntity is
 * Parcelable, so single options or the list can go into a Bundle. Its Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.lansator.sportsapp.model.ask;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 约问打赏金额选项
 */
public class AskAwardValues extends ABaseModel {
    /**
     * The field is lower-case data, unlike the capitalised Data fields of the other models here;
     * nothing in this class assigns it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<ValuesEntity> values;

        public List<ValuesEntity> getValues() {
            return values;
        }
    }

    /** Parcelable: the fragments hand the list on in their arguments. */
    public static class ValuesEntity implements Parcelable {
        private String label;
        private String value;
        private String id;

        /**
         * This protected constructor is the only one, so in code an entry is built only from a
         * Parcel.
         */
        protected ValuesEntity(Parcel in) {
            label = in.readString();
            value = in.readString();
            id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeString(value);
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ValuesEntity> CREATOR = new Creator<ValuesEntity>() {
            @Override
            public ValuesEntity createFromParcel(Parcel in) {
                return new ValuesEntity(in);
            }

            @Override
            public ValuesEntity[] newArray(int size) {
                return new ValuesEntity[size];
            }
        };

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getId() {
            return id;
        }
    }
}
