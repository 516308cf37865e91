/*
 * Wraps one list row as a type code plus at most one payload, either a BstProductDetail or a
 * BstProductInfoItem. The constructor used decides which payload is set. The constants are the
 * codes 0 to 5. The payload that was not given stays null, so its getter returns null.
 */
package com.lansator.sportsapp.model.promotion;

import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;

public class NewProductInfoModel {

    public static final int TOP=0;
    public static final int CENTRINT =1;
    public static final int BUT =2;
    public static final int TOPTIP =3;
    public static final int OLDTIP =4;
    public static final int BUY =5;
    public int type ;

    BstProductDetail bstProductDetail;
    BstProductInfoItem bstProductInfoItem;



    public BstProductDetail getBstProductDetail() {
        return bstProductDetail;
    }

    public BstProductInfoItem getBstProductInfoItem() {
        return bstProductInfoItem;
    }

    /**
     * Type-only rows carry no payload, so both getters return null.
     */
    public NewProductInfoModel(int type) {
        this.type = type;
    }
    public NewProductInfoModel(int type, BstProductDetail bstProductDetail) {
        this.type = type;
        this.bstProductDetail= bstProductDetail;
    }

    public NewProductInfoModel(int type, BstProductInfoItem bstProductInfoItem) {
        this.type = type;
        this.bstProductInfoItem = bstProductInfoItem;
    }
}
