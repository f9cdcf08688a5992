/*
 * Stand-in for the host framework's payment order: the fields that the plug-ins read.
 */
package com.u8.sdk;

public class PayParams {

    private String serverId;
    private String productDesc;
    private String orderID;
    private String tdProductId;
    private String productId;
    private double realPrice;
    private String thOrderID;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getTdProductId() {
        return tdProductId;
    }

    public void setTdProductId(String tdProductId) {
        this.tdProductId = tdProductId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public String getThOrderID() {
        return thOrderID;
    }

    public void setThOrderID(String thOrderID) {
        this.thOrderID = thOrderID;
    }
}
