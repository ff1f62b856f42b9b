/*
 * Read-only shopping business record on BaseBusinessData with area, distance, certification
 * status, delivery and discount flags and a special note; only getters are declared.
 */
package com.solteto.wozaijinan.data;

public class ShoppingBusinessData extends BaseBusinessData {

    private String businessArea;
    /**
     * Distance is an int here, unlike the string distance in ServiceItem, and reads 0 when absent.
     */
    private int distance;
    private int certifyStatus;
    private int deliveryFlag;
    private int discountFlag;
    private String special;

    public String getBusinessArea() {
        return businessArea;
    }

    public int getDistance() {
        return distance;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    /**
     * The delivery and discount flags are int codes returned unchanged.
     */
    public int getDeliveryFlag() {
        return deliveryFlag;
    }

    public int getDiscountFlag() {
        return discountFlag;
    }

    public String getSpecial() {
        return special;
    }
}
